#!/usr/bin/env bash
# Starts the app under Robolectric, its host here, with the check server from stubs/ running.
cd "$(dirname "$0")"
java stubs/CheckServer.java stubs/check-devices.txt & server=$!
trap 'kill $server' EXIT
mvn -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
