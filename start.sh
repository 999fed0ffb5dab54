#!/bin/sh
# Builds the stand-ins and the mod, then starts the stand-in server with the mod. Console lines
# come from standard input; settings go in JAVA_OPTS (see README.md).
set -e
cd "$(dirname "$0")"
mvn -q -f stubs/pom.xml install >&2
mvn -q package -DskipTests dependency:build-classpath -Dmdep.outputFile=target/classpath.txt >&2
exec java -javaagent:stubs/target/creative_sandbox-stubs-1.0.jar $JAVA_OPTS \
    -cp "target/creative_sandbox-1.0.jar:$(cat target/classpath.txt)" standin.Host
