#!/bin/sh
# Builds the stand-ins and the mod, then starts the stand-in server with the mod. Console lines
# come from standard input; settings go in JAVA_OPTS (see README.md).
cd "$(dirname "$0")"
log=$(mktemp)
mvn -B -q -f stubs/pom.xml install >"$log" 2>&1 &&
    mvn -B -q package -DskipTests dependency:build-classpath -Dmdep.outputFile=target/classpath.txt >>"$log" 2>&1 ||
    { cat "$log" >&2; exit 1; }
exec java -javaagent:stubs/target/creative_sandbox-stubs-1.0.jar $JAVA_OPTS \
    -cp "target/creative_sandbox-1.0.jar:$(cat target/classpath.txt)" standin.Host
