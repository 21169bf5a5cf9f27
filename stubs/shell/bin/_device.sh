# Shared part of the device-shell stand-ins in this folder (sourced, not run): where the stand-in
# device keeps its state, and the log of every command it got ($ALBERIA_DEVICE_DIR/commands.log).
DEVICE_DIR="${ALBERIA_DEVICE_DIR:-${TMPDIR:-/tmp}/alberia-device}"
mkdir -p "$DEVICE_DIR"
printf '%s %s\n' "$(basename "$0")" "$*" >> "$DEVICE_DIR/commands.log"

# kv_get FILE KEY -> value (empty when unset); kv_set FILE KEY VALUE; kv_del FILE KEY -> rows deleted
kv_get() { [ -f "$1" ] && awk -F '\t' -v k="$2" '$1 == k { v = $2 } END { printf "%s", v }' "$1"; }
kv_has() { [ -f "$1" ] && awk -F '\t' -v k="$2" '$1 == k { f = 1 } END { exit !f }' "$1"; }
kv_del() {
    [ -f "$1" ] || { echo 0; return; }
    awk -F '\t' -v k="$2" '$1 != k' "$1" > "$1.tmp"
    n=$(( $(wc -l < "$1") - $(wc -l < "$1.tmp") ))
    mv "$1.tmp" "$1"
    echo "$n"
}
kv_set() { kv_del "$1" "$2" > /dev/null; printf '%s\t%s\n' "$2" "$3" >> "$1"; }
