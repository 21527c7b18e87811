#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin): unpacks the AARs that maven-dependency-plugin copied,
# puts their classes on the class path (target/classes, or target/test-classes for test-only AARs),
# and has Debian's aapt compile src/main/res with every AAR's res into target/resources.apk and
# write R for the app and for each AAR's package.
set -euo pipefail
aars=$(realpath "$1") framework=$2
cd "$(dirname "$0")"
out=target/aar-unpacked
rm -rf "$out" && mkdir -p "$out" target/classes target/test-classes target/generated-sources/r
res=() packages=()
for aar in "$aars"/main/*.aar "$aars"/test/*.aar; do
  name=$(basename "$aar" .aar)
  [ -d "$out/$name" ] && continue
  mkdir -p "$out/$name" && (cd "$out/$name" && jar xf "$aar")
  classes=target/classes
  [[ $aar == "$aars"/test/* ]] && classes=target/test-classes
  for jar in "$out/$name"/classes.jar "$out/$name"/libs/*.jar; do
    [ -f "$jar" ] && (cd "$classes" && jar xf "$OLDPWD/$jar")
  done
  if [ -d "$out/$name/res" ]; then
    # aapt 10 knows <item type="id"> but not the newer <id> tag.
    find "$out/$name/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    res+=(-S "$out/$name/res")
  fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/$name/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I "$framework" -J target/generated-sources/r -F target/resources.apk --extra-packages "$extra"
