#!/bin/bash
# Makes what runs need to reach the stand-in shop server (stubs/shopserver) under the host names the
# app's code uses: a hosts file mapping them to 127.0.0.1, a TLS key for them and a trust store.
set -euo pipefail
base="$(cd "$(dirname "$0")/.." && pwd)"
d="$base/target/shop"; mkdir -p "$d"
hosts="api.shop.example api.store.example apiapp.shop.example shop.example store.example api.storefront.example apiapp.store.example apiapp.example app.shop.example images.example"
for h in $hosts; do echo "127.0.0.1 $h"; done > "$d/hosts"
if [ ! -f "$d/trust.p12" ]; then
  san="$(for h in $hosts; do printf 'dns:%s,' "$h"; done)"
  keytool -genkeypair -keystore "$d/server.p12" -storetype PKCS12 -storepass changeit -keypass changeit \
    -alias shop -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=shop.example" -ext "SAN=${san%,}" >/dev/null 2>&1
  keytool -exportcert -keystore "$d/server.p12" -storepass changeit -alias shop -file "$d/shop.cer" >/dev/null 2>&1
  keytool -importcert -noprompt -keystore "$d/trust.p12" -storetype PKCS12 -storepass changeit -alias shop -file "$d/shop.cer" >/dev/null 2>&1
fi
