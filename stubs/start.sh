#!/usr/bin/env bash
# Starts the loopback stand-ins in the background and waits until they listen; does nothing for a
# stand-in already listening. Port: STANDIN_PORT (default 18780, the pom's weiqi.proxyPort);
# STANDIN_PARAMS="key=value;..." sets entries of the backend's online parameters (backend.py).
# server/backend.py: the app's own backend, and the HTTP proxy the runs are pointed at.
set -euo pipefail
cd "$(dirname "$0")"
port="${STANDIN_PORT:-18780}"
# HTTPS: a certificate for the app's own host names and weiqi.cn, made here (tls/ is not checked in), and a trust
# store holding it, which the pom's surefire argLine names
if [ ! -f tls/trust.p12 ]; then
  mkdir -p tls
  openssl req -x509 -newkey rsa:2048 -nodes -days 3650 -subj "/CN=weiqi stand-in" -keyout tls/standin.key -out tls/standin.pem \
    -addext "subjectAltName=DNS:weiqibaodian.com,DNS:gobible.applinzi.com,DNS:weiqibaodian.duapp.com,DNS:vip-site.example,DNS:www.weiqi.cn" 2>/dev/null
  keytool -importcert -noprompt -alias standin -file tls/standin.pem -keystore tls/trust.p12 -storetype PKCS12 -storepass standin >/dev/null 2>&1
fi
listening() { (exec 3<>"/dev/tcp/127.0.0.1/$1") 2>/dev/null; }
if ! listening "$port"; then
  log="${TMPDIR:-/tmp}/weiqi-backend-$port.log"
  setsid python3 server/backend.py "$port" </dev/null >"$log" 2>&1 &
  for _ in $(seq 100); do listening "$port" && break; sleep 0.1; done
  listening "$port" || { cat "$log" >&2; echo "backend stand-in did not start on 127.0.0.1:$port" >&2; exit 1; }
fi
# server/igs.py: the IGS server, on the port the app names by default (stubs/hosts points its host here).
if ! listening 6969; then
  setsid python3 server/igs.py 6969 </dev/null >"${TMPDIR:-/tmp}/weiqi-igs.log" 2>&1 &
  for _ in $(seq 100); do listening 6969 && break; sleep 0.1; done
fi
echo "stand-ins listening: backend 127.0.0.1:$port, IGS 127.0.0.1:6969"
