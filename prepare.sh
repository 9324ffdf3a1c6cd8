#!/usr/bin/env bash
# prepare.sh - run before `mvn test`. Makes the Android libraries (AARs) in the
# project's dependency graph usable by a plain Maven build:
#   1. installs the build helper in tools/ (aar-as-jar Maven extension) and an
#      android-all jar without Kotlin module metadata (classifier nokotlin);
#   2. collects the dependency graph (POMs only) and picks the AARs (POM packaging aar);
#   3. downloads those AARs, unzips them to build/android/libs/G/A/V/, and copies
#      each classes.jar into the local repository as G:A:V (jar), so Maven resolves
#      them like ordinary jars;
#   4. writes build/android/libs.txt ("package|res dir|AAR dir" per AAR, graph order)
#      for tools/aapt.sh, which Maven runs in generate-sources.
# Extra Maven options (e.g. -Dmaven.repo.local=...) go in MAVEN_ARGS.
set -euo pipefail
cd "$(dirname "$0")"
# what a new machine lacks comes from Debian's packages
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || ! command -v zip >/dev/null \
   || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res unzip zip >/dev/null
fi
BASE=$PWD
MVN=(mvn -B -q -Dstyle.color=never ${MAVEN_ARGS:-})
DEP=org.apache.maven.plugins:maven-dependency-plugin:3.6.1
OUT=$BASE/build/android
mkdir -p "$OUT"

"${MVN[@]}" -f tools/pom.xml install
"${MVN[@]}" -f tools/pom.xml help:evaluate -Dexpression=settings.localRepository -Doutput="$OUT/repo.txt"
REPO=$(tr -d '\r\n' < "$OUT/repo.txt")
echo "local repository: $REPO"

# 1b. android-all without its META-INF/*.kotlin_module files (Kotlin 1.9 metadata, which
#     Kotlin 1.7 refuses), as classifier "nokotlin": the jar the app compiles against.
#     Robolectric itself loads the untouched jar at test time.
"${MVN[@]}" help:evaluate -Dexpression=android.all.version -Doutput="$OUT/android-all-version.txt"
AAV=$(tr -d '\r\n' < "$OUT/android-all-version.txt")
AADIR="$REPO/org/robolectric/android-all/$AAV"
if [ ! -f "$AADIR/android-all-$AAV-nokotlin.jar" ]; then
  "${MVN[@]}" $DEP:get -Dtransitive=false -Dartifact="org.robolectric:android-all:$AAV"
  cp "$AADIR/android-all-$AAV.jar" "$OUT/android-all-nokotlin.jar"
  zip -q -d "$OUT/android-all-nokotlin.jar" 'META-INF/*.kotlin_module'
  mv "$OUT/android-all-nokotlin.jar" "$AADIR/android-all-$AAV-nokotlin.jar"
fi

# 2. dependency graph (collection only: needs POMs, not jars)
"${MVN[@]}" $DEP:tree -Dverbose -DoutputFile="$OUT/tree.txt" -DoutputType=text
# Maven takes the nearest version, Gradle (which these libraries were built with)
# the highest: list every G:A where Maven picked a lower version than some
# library asked for; those must be pinned in <dependencyManagement>.
sed -nE 's/^[| +\\-]*\(?([^ )]+).*/\1/p' "$OUT/tree.txt" | tail -n +2 | awk -F: '{ v=(NF==6)?$5:$4; print $1":"$2, v }' \
  | sort -u > "$OUT/wanted.txt"
grep -vE '^[| +\\-]*\(' "$OUT/tree.txt" | sed -nE 's/^[| +\\-]*([^ ]+).*/\1/p' | tail -n +2 \
  | awk -F: '{ v=(NF==6)?$5:$4; print $1":"$2, v }' | sort -u > "$OUT/selected.txt"
down=0
while read -r ga sel; do
  top=$(awk -v ga="$ga" '$1==ga {print $2}' "$OUT/wanted.txt" | sort -V | tail -1)
  if [ "$top" != "$sel" ] && [ "$(printf '%s\n%s\n' "$sel" "$top" | sort -V | tail -1)" = "$top" ]; then
    echo "DOWNGRADE: $ga: Maven picked $sel, a library asks for $top" >&2; down=1
  fi
done < "$OUT/selected.txt"
if [ "$down" = 1 ] && [ "${ALLOW_DOWNGRADES:-0}" != 1 ]; then
  echo "pin the versions above in <dependencyManagement> (or set ALLOW_DOWNGRADES=1)" >&2; exit 1
fi
# lines look like "|  +- g:a:type[:classifier]:v:scope"
grep -vE '^[| +\\-]*\(' "$OUT/tree.txt" | sed -nE 's/^[| +\\-]*([^ ]+).*/\1/p' | tail -n +2 | awk -F: '
  { g=$1; a=$2; if (NF==6) { v=$5 } else { v=$4 } ; k=g":"a":"v; if (!(k in seen)) { seen[k]=1; print g, a, v } }' > "$OUT/graph.txt"

: > "$OUT/aars.txt"
missing=0
while read -r g a v; do
  pom="$REPO/${g//.//}/$a/$v/$a-$v.pom"
  if [ ! -f "$pom" ]; then echo "ERROR: no POM for $g:$a:$v (not served? pick another version)" >&2; missing=1; continue; fi
  if [ -f "$pom" ] && grep -q '<packaging>aar</packaging>' "$pom"; then
    echo "$g $a $v" >> "$OUT/aars.txt"
  fi
done < "$OUT/graph.txt"
[ "$missing" = 0 ] || exit 1
echo "AARs in graph: $(wc -l < "$OUT/aars.txt")"

# 3. download all AARs with one Maven run (a throwaway POM without the aar-as-jar extension)
mkdir -p "$OUT/fetch"
{
  echo '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
  echo '<groupId>local</groupId><artifactId>aar-fetch</artifactId><version>1</version><packaging>pom</packaging><dependencies>'
  while read -r g a v; do
    echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>aar</type>"
    echo "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
  done < "$OUT/aars.txt"
  echo '</dependencies></project>'
} > "$OUT/fetch/pom.xml"
"${MVN[@]}" -f "$OUT/fetch/pom.xml" $DEP:resolve

: > "$OUT/libs.txt"
while read -r g a v; do
  dir="$REPO/${g//.//}/$a/$v"
  aar="$dir/$a-$v.aar"
  lib="$OUT/libs/$g/$a/$v"
  if [ ! -f "$lib/.done" ]; then
    rm -rf "$lib"; mkdir -p "$lib"
    (cd "$lib" && unzip -q -o "$aar")
    if ls "$lib"/libs/*.jar >/dev/null 2>&1; then
      # merge bundled jars into the class jar
      mkdir -p "$lib/merged"
      for j in "$lib"/libs/*.jar "$lib/classes.jar"; do (cd "$lib/merged" && unzip -q -o "$j"); done
      rm -rf "$lib/merged/META-INF"
      (cd "$lib/merged" && jar cf "$lib/classes-all.jar" .)
      rm -rf "$lib/merged"
    elif [ -f "$lib/classes.jar" ]; then
      cp "$lib/classes.jar" "$lib/classes-all.jar"
    else
      (cd "$lib" && mkdir -p empty && jar cf classes-all.jar -C empty .)
    fi
    [ -d "$lib/res" ] && python3 "$BASE/tools/fix-res.py" "$lib/res" >/dev/null
    touch "$lib/.done"
  fi
  # the AAR's classes under the same coordinates as a jar (untracked file in the
  # local repository = treated as locally installed, like install:install-file)
  cmp -s "$lib/classes-all.jar" "$dir/$a-$v.jar" || cp "$lib/classes-all.jar" "$dir/$a-$v.jar"
  pkg=$(sed -nE 's/(^|.*[[:space:]])package="([^"]+)".*/\2/p' "$lib/AndroidManifest.xml" | head -1)
  res=""
  if [ -d "$lib/res" ] && [ -n "$(ls -A "$lib/res")" ]; then res="$lib/res"; fi
  printf '%s|%s|%s\n' "$pkg" "$res" "$lib" >> "$OUT/libs.txt"
done < "$OUT/aars.txt"
echo "prepared $(wc -l < "$OUT/libs.txt") Android libraries in $OUT"
