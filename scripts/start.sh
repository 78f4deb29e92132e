#!/bin/sh
# The start command: builds, starts the stand-in server and boots the app under Robolectric from its manifest
# (Application, then the launcher); prints each screen it shows and saves it under target/screens/.
# With a phone and a password (scripts/start.sh 13800138000 Doctor123) the app starts signed in with them as on an
# earlier run, so the main screen follows the guide pages. Further arguments go to mvn.
set -e
cd "$(dirname "$0")/.."
login=""
if [ $# -ge 2 ]; then login="$1:$2"; shift 2; fi
exec mvn -B -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false -Dstart.login="$login" "$@"
