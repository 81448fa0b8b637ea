#!/usr/bin/env bash
# The app's start: builds it, runs the stand-in server of stubs/ and runs the app in Robolectric (AppStart).
set -euo pipefail
cd "$(dirname "$0")"
port=${PORT:-47100}
java stubs/server/StubServer.java "$port" &
server=$!
trap 'kill $server' EXIT
mvn -q -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false \
  -Dlookup.url="http://127.0.0.1:$port/" -Dversion.url="http://127.0.0.1:$port/downloads/versioncode.txt"
