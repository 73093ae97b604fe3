#!/bin/bash
# Compiles every source file, the left-out ones too, and prints javac's errors, then the count of
# errors per file. Writes its classes to a temporary folder.
cd "$(dirname "$0")/.."
if ! mvn -q -B -o generate-sources > /tmp/prepare-$$.log 2>&1 && ! mvn -q -B generate-sources > /tmp/prepare-$$.log 2>&1; then
  cat /tmp/prepare-$$.log; echo "generate-sources (aapt) failed"; exit 1
fi
rm -f /tmp/prepare-$$.log
[ target/cp.txt -nt pom.xml ] || mvn -q -B -o dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=test >/dev/null
OUT=$(mktemp -d)
find src/main/java stubs target/generated-sources/r -name '*.java' > $OUT/sources.txt
javac -d $OUT/classes -cp "target/aar-classes:$(cat target/cp.txt)" -proc:none -nowarn -encoding UTF-8 \
  -Xmaxerrs 100000 @$OUT/sources.txt > $OUT/errors.txt 2>&1
cat $OUT/errors.txt
echo "== errors per file"
grep -oE '^[^ :]+\.java:[0-9]+: error' $OUT/errors.txt | cut -d: -f1 | sort | uniq -c | sort -rn
rm -rf $OUT
