#!/usr/bin/env bash
# Makes what the test JVM needs to reach the stand-in server (stubs/server): OUT/stub-hosts, a hosts file
# (-Djdk.net.hosts.file) pointing every name in HOSTS_LIST at one loopback address, and a certificate for
# those names (OUT/stub-server.p12 for the server, OUT/stub-trust.p12 as the JVM's trust store).
# The address is derived from OUT's path, so test runs in different checkouts do not compete for ports.
# usage: stub-server-certs.sh HOSTS_LIST OUT KEYTOOL
set -euo pipefail
LIST=$1; OUT=$2; KEYTOOL=$3
mkdir -p "$OUT"; OUT=$(cd "$OUT" && pwd)
n=$(printf %s "$OUT" | cksum | cut -d' ' -f1)
names=$(grep -v '^#' "$LIST" | xargs)
hosts=$(printf '127.0.0.1 localhost\n127.%d.%d.%d %s' $((n >> 16 & 255)) $((n >> 8 & 255)) $((n & 255 | 1)) "$names")
if [ -f "$OUT/stub-trust.p12" ] && [ "$(cat "$OUT/stub-hosts" 2>/dev/null)" == "$hosts" ]; then exit 0; fi
rm -f "$OUT/stub-server.p12" "$OUT/stub-trust.p12" "$OUT/stub-server.cer"
san=$(printf 'dns:%s,' $names)
kt() { "$KEYTOOL" "$@" -storepass changeit >"$OUT/keytool.log" 2>&1 || { cat "$OUT/keytool.log"; exit 1; }; }
kt -genkeypair -keystore "$OUT/stub-server.p12" -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stand-in \
  -ext "SAN=${san%,}"
kt -exportcert -keystore "$OUT/stub-server.p12" -alias stub -file "$OUT/stub-server.cer"
kt -importcert -noprompt -keystore "$OUT/stub-trust.p12" -alias stub -file "$OUT/stub-server.cer"
printf '%s\n' "$hosts" > "$OUT/stub-hosts"
