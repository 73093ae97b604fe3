#!/usr/bin/env python3
"""Finds the first-commit files that don't compile yet and writes them into pom.xml's excludes.
Compiles all sources, drops every file with an error, and repeats until the rest compiles."""
import os, re, subprocess
os.chdir(os.path.join(os.path.dirname(__file__), '..'))
subprocess.run('mvn -q -B -o generate-sources >/dev/null 2>&1 || mvn -q -B generate-sources', shell=True, check=True)
if not os.path.exists('target/cp.txt') or os.path.getmtime('target/cp.txt') < os.path.getmtime('pom.xml'):
    subprocess.run('mvn -q -B -o dependency:build-classpath -Dmdep.outputFile=target/cp.txt '
                   '-Dmdep.includeScope=test', shell=True, check=True)
cp = 'target/aar-classes:' + open('target/cp.txt').read().strip()
files = subprocess.run('find src/main/java stubs target/generated-sources/r -name "*.java"', shell=True,
                       capture_output=True, text=True).stdout.split()
excluded = set()
while True:
    srcs = [f for f in files if f not in excluded]
    open('target/ex-sources.txt', 'w').write('\n'.join(srcs))
    out = subprocess.run(['javac', '-d', 'target/ex-classes', '-cp', cp, '-proc:none', '-nowarn', '-encoding',
                          'UTF-8', '-Xmaxerrs', '100000', '@target/ex-sources.txt'], capture_output=True, text=True)
    bad = set(re.findall(r'^(\S+\.java):\d+: error', out.stdout + out.stderr, re.M))
    if not bad:
        break
    fixed = [b for b in bad if not b.startswith(('src/main/java/', 'stubs/'))]
    if fixed:
        raise SystemExit('these must compile: ' + ' '.join(sorted(fixed)))
    excluded |= bad
    print(f'{len(excluded)} left out')
lines = ''.join(f'            <exclude>{f.split("/", 3)[-1] if f.startswith("src/") else f.split("/", 1)[1]}</exclude>\n'
                for f in sorted(excluded))
pom = open('pom.xml').read()
pom = re.sub(r'(<!-- EXCLUDES-BEGIN -->\n).*?(<!-- EXCLUDES-END -->)', lambda m: m.group(1) + lines + m.group(2),
             pom, flags=re.S)
open('pom.xml', 'w').write(pom)
print(f'{len(excluded)} of {len([f for f in files if f.startswith("src/main/java/")])} files left out')
