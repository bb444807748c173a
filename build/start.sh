#!/usr/bin/env bash
# Starts the app under Robolectric (the host here) with the stand-in server, or the server alone with --backend.
#   bash build/start.sh [command ...]     e.g.  bash build/start.sh "click 同意" show "shot target/login.png"
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=test </dev/null  # the commands may come on stdin
CP="target/test-classes:target/classes:$(cat target/cp.txt)"
if [ "${1:-}" = "--backend" ]; then
  exec java -Djdk.net.hosts.file=stubs/hosts -cp "$CP" backend.Backend
fi
exec java -Djdk.net.hosts.file=stubs/hosts -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED -cp "$CP" com.jw.smartcloud.Launch "$@"
