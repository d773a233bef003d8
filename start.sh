#!/usr/bin/env bash
# Builds the app, then starts it under Robolectric from its launcher activity and prints what
# the screen shows; each line of standard input is one action of a user (see README.md).
set -eu
cd "$(dirname "$0")"
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=test >&2
classpath="target/test-classes:target/classes:target/monitor/classes.jar:$(cat target/classpath.txt)"
javac -nowarn -d target/start -cp "$classpath" start/StartApp.java
exec java -Drobolectric.usePreinstrumentedJars=false -Drobolectric.useRealSpinnerSelection=true -cp "target/start:$classpath" start.StartApp
