#!/usr/bin/env bash
# Builds the app and its test classes, then runs the Robolectric host program
# com.lorrovik.offroadincl.launcher.Launcher (src/launcher/java) on a plain JVM.
# Arguments go to the Launcher unchanged (e.g. a file of user actions; without one it reads stdin).
# Run from any directory: relative file arguments stay relative to the caller's directory.
set -euo pipefail
ROOT="$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)"
T="$ROOT/target"

# test-compile also unpacks the aar jars, builds target/resources.ap_ (aapt) and writes
# target/test-classes/com/android/tools/test_config.properties; build-classpath writes
# target/cp.txt (whole test-scope class path, configured in pom.xml).
# Maven's output goes to stderr, and it gets no stdin (the Launcher may read it).
mvn -q -B -ntp -Dstyle.color=never -f "$ROOT/pom.xml" -DskipTests test-compile dependency:build-classpath </dev/null >&2

CP="$T/classes:$T/test-classes:$(cat "$T/cp.txt")"
CP="$CP:$T/aar/gdx-backend-android.jar:$T/aar/androidx-test-monitor.jar:$T/aar/espresso-idling-resource.jar"

exec java -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED -cp "$CP" \
  com.lorrovik.offroadincl.launcher.Launcher "$@"
