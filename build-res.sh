#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin, generate-sources): unpacks the AARs that
# maven-dependency-plugin copied to target/aars, puts their classes in target/classes and feeds
# their res/ to Debian's aapt, which writes R for the app, com.lorririx.module_base,
# com.lorririx.ble and every library, and the resource APK that Robolectric loads. It also makes,
# with keytool, the https certificate of the server stand-in (target/standin.p12, for
# upgrade.example and service.example) and a truststore holding it (target/standin-trust.p12).
set -euo pipefail
cd "$(dirname "$0")"
t=target
mkdir -p "$t/classes" "$t/generated-sources/r" "$t/aar"
res=()
pkgs=(com.lorririx.module_base com.lorririx.ble)
for a in "$t"/aars/*.aar; do
  d="$t/aar/$(basename "$a" .aar)"
  rm -rf "$d" && mkdir -p "$d" && unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$t/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # Debian's aapt does not know the <id name="x"/> tag.
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's/<id name="([^"]*)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' {} +
    res+=(-S "$d/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" -F "$t/resources.ap_"

if [ ! -f "$t/standin-trust.p12" ]; then
  rm -f "$t/standin.p12" "$t/standin.crt"
  keytool -genkeypair -keystore "$t/standin.p12" -storepass standin -alias standin -keyalg RSA -keysize 2048 \
    -validity 3650 -dname CN=upgrade.example -ext SAN=dns:upgrade.example,dns:service.example
  keytool -exportcert -keystore "$t/standin.p12" -storepass standin -alias standin -file "$t/standin.crt"
  keytool -importcert -noprompt -keystore "$t/standin-trust.p12" -storepass standin -alias standin \
    -file "$t/standin.crt"
fi
