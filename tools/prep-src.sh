#!/usr/bin/env bash
# Copies src/main/java into OUT, leaving out every path listed in tools/excluded/*.txt
# (one path per line, relative to src/main/java; a path ending in / leaves out a folder;
# '#' starts a comment). The build compiles OUT, so the lists name what stays out of the build.
# usage: prep-src.sh SRC OUT LIST_DIR
set -euo pipefail
SRC=$1; OUT=$2; LISTS=$3
rm -rf "$OUT"; mkdir -p "$OUT"; OUT=$(cd "$OUT" && pwd)
(cd "$SRC" && find . -type f | sed 's|^\./||' | sort) |
  awk -v lists="$LISTS" 'BEGIN {
      cmd = "cat " lists "/*.txt 2>/dev/null"
      while ((cmd | getline l) > 0) { sub(/#.*/, "", l); gsub(/^[ \t]+|[ \t]+$/, "", l); if (l != "") pre[++n] = l }
    }
    { keep = 1
      for (i = 1; i <= n; i++) {
        p = pre[i]
        if ($0 == p || (substr(p, length(p)) == "/" && index($0, p) == 1)) { keep = 0; break }
      }
      if (keep) print }' |
  (cd "$SRC" && xargs -r -d "\n" cp -p --parents -t "$OUT")
