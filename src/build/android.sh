#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied,
# puts their classes on the main and test class paths, and makes R and target/resources.ap_ with
# Debian's aapt from the app's resources and every library's.
set -euo pipefail
cd "$(dirname "$0")/../.."
t=target
res=(-S src/main/res)
pkgs=""
for kind in main test; do
  out=$t/classes
  [ "$kind" = test ] && out=$t/test-classes
  mkdir -p "$out"
  for aar in $(find "$t/aar-$kind" -name '*.aar' | sort); do
    d=$t/aars/${aar#$t/}
    rm -rf "$d"
    mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$out" -x 'META-INF/*'
    done
    [ "$kind" = main ] || continue
    [ -d "$d/res" ] && res+=(-S "$d/res")
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  done
done
mkdir -p $t/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${pkgs#:}" \
  -J $t/generated-sources/r -F $t/resources.ap_
