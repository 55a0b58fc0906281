#!/usr/bin/env bash
# Build step of the pom: unpacks the AARs onto the class path, makes R and the resource package with
# Debian's aapt, and builds the empty native libraries of stubs/native.
set -euo pipefail
target=$1
framework=$2
root=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$target/native" "$target/aar"
res=()
packages=()
for aar in "$target"/aars-all/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/aar/$name"
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    if [ -f "$target/aars/$name.aar" ]; then
        classes="$target/classes"
        [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
        package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        [ -n "$package" ] && packages+=("$package")
    else
        classes="$target/test-classes"
    fi
    if [ -f "$dir/classes.jar" ]; then
        unzip -qo "$dir/classes.jar" -d "$classes" -x "META-INF/*" || [ $? -eq 11 ]  # 11: only META-INF inside
    fi
done
# R classes of the map SDK module and of the Mapbox stand-in (their ids and drawables are in src/main/res)
packages+=(com.zalvania.map3d com.mapbox.mapboxsdk)
extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res[@]}" \
    "${assets[@]}" -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "$extra"
for lib in BRTLocationEngine BRTMapSDK; do
    gcc -shared -fPIC -o "$target/native/lib$lib.so" "$root/stubs/native/empty.c"
done
