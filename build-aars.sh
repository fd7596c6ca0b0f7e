#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to target/aar (its classes.jar and libs/*.jar onto the
# class path, its res/ for aapt), then runs aapt to build R for the app and every library.
set -euo pipefail
cd "$(dirname "$0")"
t=target
rm -rf "$t/aar-x" "$t/generated-sources/r"
mkdir -p "$t/aar-x" "$t/classes" "$t/test-classes" "$t/generated-sources/r"
unz() { unzip -o -qq "$@" 2>/dev/null || [ $? -eq 11 ]; }
res_args=() ; pkgs=()
for aar in "$t"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    x="$t/aar-x/$name"
    mkdir -p "$x"
    unz "$aar" classes.jar 'libs/*.jar' AndroidManifest.xml 'res/*' -d "$x"
    dest="$t/classes"
    case "$name" in androidx.test*) dest="$t/test-classes" ;; esac
    for jar in "$x"/classes.jar "$x"/libs/*.jar; do
        [ -f "$jar" ] && unz "$jar" -x 'META-INF/*' -d "$dest"
    done
    if [ -d "$x/res" ] && [ -n "$(find "$x/res" -type f | head -1)" ]; then
        res_args+=(-S "$x/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res_args[@]}" "${assets[@]}" --extra-packages "$extra" \
    -J "$t/generated-sources/r" -F "$t/resources.ap_"
# The app's Manifest class is checked in under src/main/java.
rm -f "$t/generated-sources/r/com/example/jczp/Manifest.java"
