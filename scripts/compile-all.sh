#!/bin/bash
# Compiles every source file, the left-out ones too, and prints javac's errors
# (also kept in target/all-errors.txt), then the count of errors per file.
cd "$(dirname "$0")/.."
mvn -q -B -o generate-sources >/dev/null 2>&1 || mvn -q -B generate-sources >/dev/null
[ -f target/cp.txt ] || mvn -q -B -o dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=test >/dev/null
find src/main/java stubs target/generated-sources/r -name '*.java' > target/all-sources.txt
rm -rf target/all-classes
javac -d target/all-classes -cp "target/aar-classes:$(cat target/cp.txt)" -proc:none -nowarn -encoding UTF-8 \
  -Xmaxerrs 100000 @target/all-sources.txt > target/all-errors.txt 2>&1
cat target/all-errors.txt
echo "== errors per file"
grep -oE '^[^ :]+\.java:[0-9]+: error' target/all-errors.txt | cut -d: -f1 | sort | uniq -c | sort -rn
