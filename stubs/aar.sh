#!/bin/bash
# Stand-in for the Android build's library step: puts each AAR (target/aar) in target/classes and
# writes each library's R class from its R.txt into target/r (one distinct value a resource name,
# styleables kept); then builds stubs/monodroid.c. Usage: stubs/aar.sh JAVA_HOME
set -e
mkdir -p target/classes target/r
for aar in target/aar/*.aar; do
	dir=target/aar/$(basename "$aar" .aar)
	mkdir -p "$dir" && (cd "$dir" && jar xf "../$(basename "$aar")" classes.jar R.txt AndroidManifest.xml)
	if [ -f "$dir/classes.jar" ]; then (cd target/classes && jar xf "../../$dir/classes.jar"); fi
done
awk '
FNR == 1 {
	finish()
	d = FILENAME; sub(/\/R\.txt$/, "", d)
	while ((getline line < (d "/AndroidManifest.xml")) > 0)
		if (match(line, /package="[^"]+"/)) { pkg = substr(line, RSTART + 9, RLENGTH - 10); break }
	close(d "/AndroidManifest.xml")
	out = "target/r/" pkg "/R.java"; system("mkdir -p target/r/" pkg)
	printf "package %s;\npublic final class R {\n", pkg > out; type = ""
}
$2 != type { close_class(); type = $2; printf "public static final class %s {\n", type > out }
$1 == "int[]" { v = $0; sub(/^[^{]*/, "", v); printf "public static final int[] %s = %s;\n", $3, v > out; next }
{
	v = $4
	if (type != "styleable") { k = type "/" $3; if (!(k in id)) id[k] = sprintf("0x%08x", 2130706432 + ++n); v = id[k] }
	printf "public static final int %s = %s;\n", $3, v > out
}
function close_class() { if (type != "") print "}" > out; type = "" }
function finish() { if (out) { close_class(); print "}" > out; close(out) } }
END { finish() }
' $(find target/aar -name R.txt -size +0)
gcc -shared -fPIC -I"$1/include" -I"$1/include/linux" stubs/monodroid.c -o target/libmonodroid.so
