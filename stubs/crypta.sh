#!/bin/sh
# Stand-in for Crypta, the outside program that the order job starts last; it is not rebuilt here.
# It only records that it was started: one line with the time and its working directory, appended
# to crypta.log beside this script.
echo "$(date '+%Y-%m-%d %H:%M:%S') $(pwd)" >> "$(dirname "$0")/crypta.log"
