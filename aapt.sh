#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into TARGET/aars (their classes into TARGET/classes) and
# TARGET/test-aars (into TARGET/test-classes), then runs Debian's aapt over the app's resources and
# those of every AAR: it writes R.java for the app's package and each library's, and the resource
# APK (resources, manifest and assets, the .mp3 files stored uncompressed for openFd) that
# Robolectric loads.
# Usage: bash aapt.sh TARGET
set -euo pipefail
target=$(realpath "$1")
res=()
packages=()
unpack() {
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    dir=${aar%.aar}
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    if [ -f "$dir/classes.jar" ]; then (cd "$2" && jar xf "$dir/classes.jar"); fi
    if [ -d "$dir/res" ]; then
      # Debian's aapt reads an id only as <item type="id">, not as <id>.
      { grep -rl '<id name=' "$dir/res" || true; } | xargs -r sed -i 's/<id name=/<item type="id" name=/g'
      res+=(-S "$dir/res")
    fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  done
}
unpack "$target/aars" "$target/classes"
unpack "$target/test-aars" "$target/test-classes"
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -0 mp3 \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
