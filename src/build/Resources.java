/*
 * Prepares Android resources for a JVM build. It unpacks each AAR listed in target/aars.txt: jar
 * classes go to target/classes, and res/, R.txt and the manifest package go under target/aapt/lib.
 * Directories under stubs/aar are added too. It then builds a framework add-on APK from the
 * android-all jar's android.R fields, writes public.xml pins from the hand-written R.java, and
 * runs one aapt package over the app, the pins and every library res directory. Because the pins
 * move anim to type 0x04, swapAnim rewrites R.txt and the packaged table and binary XML back to
 * type 0x01. The final R.txt is checked against R.java and then supplies the values of each
 * library's generated R class.
 */
import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven in generate-sources (java src/build/Resources.java BASEDIR ANDROID_ALL_JAR).
 * Does what the Android Gradle plugin would: puts each AAR's classes on the class path, compiles the
 * app's and the AARs' resources with Debian's aapt into target/resources.ap_ (which Robolectric reads),
 * pins the app's resources to the ids of the hand-written R.java and writes the libraries' R classes.
 */
public class Resources {
    /**
     * Set once by main before anything else runs; every helper resolves its paths from these, so
     * no helper may be called first.
     */
    static Path base, target, aapt;
    /**
     * Passed to aapt with -I, and dumped by frameworkExtras to learn which android resources it
     * already defines.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * The android.R inner classes frameworkExtras reads from the android-all jar; a type not
     * listed here gets no extras.
     */
    static final List<String> TYPES = List.of("attr", "color", "dimen", "string", "style", "id", "drawable", "integer", "bool");

    public static void main(String[] args) throws Exception {
        // Only args[0], the base directory, is read; the android-all jar path comes from
        // target/android-all.txt instead.
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        aapt = target.resolve("aapt");
        Path androidAll = Paths.get(Files.readString(target.resolve("android-all.txt")).trim());
        // Entries are joined by the platform path separator, blanks are dropped and the list is
        // sorted, so "b.aar:a.aar:" gives [a.aar, b.aar] and unpack and -S order stay the same
        // across runs.
        List<Path> aars = Arrays.stream(Files.readString(target.resolve("aars.txt")).trim().split(File.pathSeparator))
                .filter(s -> !s.isBlank()).map(Paths::get).sorted().collect(Collectors.toList());
        Path stamp = aapt.resolve("stamp");
        // Latest modification time of any file under these inputs, this build directory included,
        // so editing the script also forces a rerun; missing paths add nothing.
        long newest = newest(base.resolve("src/main/res"), base.resolve("src/main/assets"), base.resolve("stubs/aar"), base.resolve("src/main/AndroidManifest.xml"),
                base.resolve("src/main/java/me/quaronia/R.java"), base.resolve("src/build"), target.resolve("aars.txt"));
        // Skips the work only when the stamp is strictly newer than every input and the packaged
        // output still exists; deleting resources.ap_ alone forces a full rerun.
        if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).toMillis() > newest
                && Files.exists(target.resolve("resources.ap_"))) {
            System.out.println("resources: up to date");
            return;
        }
        // Starting from an empty aapt directory keeps res files of a removed or renamed AAR out of
        // this run.
        deleteTree(aapt);
        Files.createDirectories(aapt);
        List<String> resDirs = new ArrayList<>();
        // Library directory (the parent of its res) to manifest package; libraryR later regroups
        // these by package.
        Map<Path, String> packages = new LinkedHashMap<>();
        for (Path aar : aars) {
            // The folder name is the AAR file name without .aar, e.g. core-1.2.aar unpacks to
            // aapt/lib/core-1.2/res.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path libRes = aapt.resolve("lib").resolve(name).resolve("res");
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unjar(zip.getInputStream(e), target.resolve("classes"));
                    } else if (n.startsWith("res/")) {
                        // Strips the leading "res/", so res/values/values.xml lands at
                        // lib/<name>/res/values/values.xml.
                        Path out = libRes.resolve(n.substring(4));
                        Files.createDirectories(out.getParent());
                        Files.copy(zip.getInputStream(e), out, StandardCopyOption.REPLACE_EXISTING);
                    } else if (n.equals("R.txt")) {
                        // R.txt sits beside res, in the directory that packages is keyed by and
                        // that libraryR reads.
                        Files.createDirectories(libRes.getParent());
                        Files.copy(zip.getInputStream(e), libRes.getParent().resolve("R.txt"), StandardCopyOption.REPLACE_EXISTING);
                    } else if (n.equals("AndroidManifest.xml")) {
                        String m = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                        // Takes the first package attribute found by regex; a manifest without one
                        // leaves the library out of packages, so no R class is written for it.
                        Matcher pm = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(m);
                        if (pm.find()) packages.put(libRes.getParent(), pm.group(1));
                    }
                }
            }
            // An AAR without res contributes no -S directory and is not rewritten.
            if (Files.isDirectory(libRes)) {
                rewriteLibraryRes(libRes);
                resDirs.add(libRes.toString());
            }
        }
        // Stand-ins for AARs that no registry serves: stubs/aar/<name>/ holds what an AAR would (R.txt, manifest, res/).
        Path stubAars = base.resolve("stubs/aar");
        // Each subdirectory must contain AndroidManifest.xml, since readString throws otherwise;
        // it is keyed by the directory itself, where libraryR looks for R.txt.
        if (Files.isDirectory(stubAars)) {
            try (Stream<Path> s = Files.list(stubAars)) {
                for (Path d : s.sorted().collect(Collectors.toList())) {
                    Matcher pm = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(d.resolve("AndroidManifest.xml")));
                    if (pm.find()) packages.put(d, pm.group(1));
                    if (Files.isDirectory(d.resolve("res"))) resDirs.add(d.resolve("res").toString());
                }
            }
        }
        // Must run before aapt package, which imports the returned APK with -I ahead of the
        // framework APK.
        Path extras = frameworkExtras(androidAll);
        // The returned directory is passed as an extra -S source, so its public.xml gives each app
        // resource its R.java id.
        Path pins = pins();
        Path rOut = aapt.resolve("r-app");
        Files.createDirectories(rOut);
        // --output-text-symbols writes R.txt into rOut, which every later step reads; the -S order
        // is app res, then pins, then each library.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", extras.toString(), "-I", FRAMEWORK,
                "-J", rOut.toString(), "--output-text-symbols", rOut.toString(), "-F", target.resolve("resources.ap_").toString(),
                "-A", base.resolve("src/main/assets").toString(), "-S", base.resolve("src/main/res").toString(), "-S", pins.toString()));
        // Library directories follow in collection order: unpacked AARs sorted by path, then
        // stubs/aar directories sorted by name.
        for (String d : resDirs) { cmd.add("-S"); cmd.add(d); }
        run(cmd);
        // Must come between aapt and readRTxt, so the ids read next have anim back at type 0x01,
        // as in R.java.
        swapAnim(target.resolve("resources.ap_"), rOut.resolve("R.txt"));
        Map<String, String> ids = readRTxt(rOut.resolve("R.txt"));
        // Throws on any id differing from R.java, so a mismatched build writes neither library R
        // classes nor the stamp.
        checkAppR(ids);
        libraryR(packages, ids);
        // Robolectric's merged-resources folder: the app's own res.
        Files.writeString(stamp, "ok");
    }

    // ---- AAR resources: the rewrites aapt v1 needs ----
    static void rewriteLibraryRes(Path res) throws IOException {
        // Macro name to its trimmed text, gathered from every XML file first so a macro defined in
        // one file expands in another.
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
        // Matches a whole <macro> element holding plain text only, plus trailing whitespace; a
        // macro with nested tags is neither collected nor removed.
        Pattern macro = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>\\s*");
        for (Path f : files) {
            String t = Files.readString(f);
            Matcher m = macro.matcher(t);
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : files) {
            String t = Files.readString(f), o = t;
            // Values directories, including qualified ones such as values-v21, get the values
            // rewrites; layout, drawable and other files get the @id rewrite.
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            // References are replaced only as a full attribute value (ending in a quote) or an
            // element's whole text, e.g. with <macro name="m">8dp</macro>,
            // android:padding="@macro/m" becomes android:padding="8dp".
            t = macro.matcher(t).replaceAll("");
            for (Map.Entry<String, String> e : macros.entrySet()) t = t.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"").replace(">@macro/" + e.getKey() + "<", ">" + e.getValue() + "<");
            if (values) {
                // Both self-closing and empty <id> elements become the <item type="id"> form with
                // the same name.
                t = t.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                t = t.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // Drops format from declarations of android: attributes in either attribute order,
                // leaving e.g. <attr name="android:text"/>.
                t = t.replaceAll("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                t = t.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
                // A dimen whose text is a percentage such as 50% becomes a fraction item with the
                // same name and value.
                t = t.replaceAll("<dimen\\s+name=\"([^\"]+)\">([-0-9.]+%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
            } else {
                // Every quoted @id/ reference outside values becomes @+id/, so the id is declared
                // where it is used.
                t = t.replace("\"@id/", "\"@+id/");
            }
            // Only changed files are written back; the others keep their contents and timestamps.
            if (!t.equals(o)) Files.writeString(f, t);
        }
    }

    // ---- framework resources of API 35 that Debian's API 29 framework-res lacks ----
    static Path frameworkExtras(Path androidAll) throws Exception {
        // Builds a package named android holding the android.R resources that the framework APK
        // lacks, each at its android.R id, and returns the APK path.
        Path dir = aapt.resolve("extras"), apk = aapt.resolve("framework-extras.apk");
        // have: names per type already in the framework APK; counts: entries per type there;
        // typeIds: the type byte each type uses there.
        Map<String, Set<String>> have = new HashMap<>();
        Map<String, Integer> counts = new HashMap<>();
        Map<String, Integer> typeIds = new HashMap<>();
        // E.g. the line "spec resource 0x01010000 android:attr/theme:" gives type byte 01, type
        // attr and name theme.
        Pattern spec = Pattern.compile("spec resource 0x(01)(..)(....) android:([a-z]+)/(\\S+?):");
        for (String line : output(List.of("aapt", "dump", "resources", FRAMEWORK)).split("\n")) {
            Matcher m = spec.matcher(line);
            if (!m.find()) continue;
            // Dots become underscores to match android.R field names.
            have.computeIfAbsent(m.group(4), k -> new HashSet<>()).add(m.group(5).replace('.', '_'));
            counts.merge(m.group(4), 1, Integer::sum);
            typeIds.put(m.group(4), Integer.parseInt(m.group(2), 16));
        }
        StringBuilder pub = new StringBuilder(), vals = new StringBuilder();
        // A null parent delegates only to the bootstrap loader, so android.R comes from the
        // android-all jar alone.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
            for (String type : TYPES) {
                Class<?> c;
                // Loaded without initializing; a type whose android.R class is absent is skipped.
                try { c = Class.forName("android.R$" + type, false, cl); } catch (ClassNotFoundException e) { continue; }
                int max = -1, typeId = -1;
                Set<Integer> used = new HashSet<>();
                for (Field f : c.getFields()) {
                    if (f.getType() != int.class) continue;
                    int id = f.getInt(null);
                    int t = (id >> 16) & 0xff;
                    if ((id >>> 24) != 1 || t == 0xb7 || (typeIds.containsKey(type) && t != typeIds.get(type))) continue;
                    // Every kept field counts toward used and max, even when the framework APK
                    // already has it, so max is the highest entry index of the type.
                    typeId = t;
                    used.add(id & 0xffff);
                    max = Math.max(max, id & 0xffff);
                    // Only names missing from the framework APK get a public entry and a value.
                    if (have.getOrDefault(type, Set.of()).contains(f.getName())) continue;
                    String name = f.getName();
                    // Style fields use underscores where resource names use dots, so
                    // Theme_Material becomes Theme.Material; other types keep underscores.
                    if (type.equals("style")) name = name.replace('_', '.');
                    pub.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
                    vals.append(value(type, name));
                }
                // This is the framework APK's highest entry index if its entries run from 0
                // without gaps; e.g. 1000 attrs give need 999.
                int need = counts.getOrDefault(type, 0) - 1;
                // When android.R stops below that index, a padding entry is pinned there; e.g.
                // typeId 1, max 0x03e0 and need 999 (0x03e7) add extras_pad_attr at 0x010103e7.
                if (typeId >= 0 && max < need) {
                    String name = "extras_pad_" + type;
                    pub.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x01%02x%04x\"/>%n", type, name, typeId, need));
                    vals.append(value(type, name));
                }
            }
        }
        Files.createDirectories(dir.resolve("res/values"));
        // With -x below, package android gets ids with the 0x01 prefix, matching the pinned public
        // ids.
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Files.writeString(dir.resolve("res/values/public.xml"), "<resources>\n" + pub + "</resources>\n");
        Files.writeString(dir.resolve("res/values/values.xml"), "<resources>\n" + vals + "</resources>\n");
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        return apk;
    }

    /**
     * Minimal definition per type so each public entry has a value; the attr accepts every listed
     * format, and any type not matched, such as bool, gets false.
     */
    static String value(String type, String name) {
        switch (type) {
            case "attr": return "<attr name=\"" + name + "\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n";
            case "color": case "drawable": return "<item type=\"" + type + "\" name=\"" + name + "\">#00000000</item>\n";
            case "dimen": return "<dimen name=\"" + name + "\">0dp</dimen>\n";
            case "string": return "<string name=\"" + name + "\"></string>\n";
            case "style": return "<style name=\"" + name + "\" parent=\"\"/>\n";
            case "id": return "<item type=\"id\" name=\"" + name + "\"/>\n";
            case "integer": return "<integer name=\"" + name + "\">0</integer>\n";
            default: return "<bool name=\"" + name + "\">false</bool>\n";
        }
    }

    // ---- the app's ids: every resource it defines pinned to its R.java value ----
    static Map<String, Map<String, Integer>> readAppR() throws IOException {
        // A class line sets the current type and later int fields are stored under it in file
        // order; only lines of the form "public static int name = number;" count, so int[] fields
        // and fields before any class are ignored.
        Map<String, Map<String, Integer>> r = new LinkedHashMap<>();
        String type = null;
        Pattern cls = Pattern.compile("public static final class (\\w+)"), field = Pattern.compile("public static int (\\w+) = (-?\\d+);");
        for (String line : Files.readAllLines(base.resolve("src/main/java/me/quaronia/R.java"))) {
            Matcher m = cls.matcher(line);
            if (m.find()) { type = m.group(1); continue; }
            m = field.matcher(line);
            if (m.find() && type != null) r.computeIfAbsent(type, k -> new LinkedHashMap<>()).put(m.group(1), Integer.parseInt(m.group(2)));
        }
        return r;
    }

    /** type -> names the app's res defines (style names with '.' turned to '_'). */
    static Map<String, Set<String>> appDefined() throws IOException {
        Map<String, Set<String>> d = new HashMap<>();
        Path res = base.resolve("src/main/res");
        if (!Files.isDirectory(res)) return d;
        // Only the first name attribute of each listed tag is taken; string-array, integer-array
        // and array are all filed under array.
        Pattern item = Pattern.compile("<(string-array|integer-array|array|string|color|dimen|style|bool|integer|plurals|item|drawable)\\b([^>]*)\\bname=\"([^\"]+)\"([^>]*)>");
        Pattern typeAttr = Pattern.compile("type=\"(\\w+)\"");
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // Qualifiers are cut at the first '-', so drawable-hdpi/icon.png adds icon under
                // drawable and values-v21 is parsed as values.
                String dir = f.getParent().getFileName().toString().split("-")[0];
                if (!dir.equals("values")) {
                    String n = f.getFileName().toString();
                    // The name ends at the first dot, so ic.9.png gives ic.
                    d.computeIfAbsent(dir, k -> new HashSet<>()).add(n.substring(0, n.indexOf('.') < 0 ? n.length() : n.indexOf('.')));
                    continue;
                }
                Matcher m = item.matcher(Files.readString(f));
                while (m.find()) {
                    String tag = m.group(1), type = tag.endsWith("array") ? "array" : tag;
                    if (tag.equals("item")) {
                        // An <item> counts only with a type attribute, e.g. <item type="id"
                        // name="x"/> adds x to id; items inside styles have none and are skipped.
                        Matcher t = typeAttr.matcher(m.group(2) + m.group(4));
                        if (!t.find()) continue;
                        type = t.group(1);
                    }
                    d.computeIfAbsent(type, k -> new HashSet<>()).add(m.group(3).replace('.', '_'));
                }
            }
        }
        return d;
    }

    static Path pins() throws IOException {
        // Writes public.xml, pinning app resources to their R.java ids, and ids.xml, defining
        // every id field R.java lists.
        Path dir = aapt.resolve("pins"), values = dir.resolve("values");
        Files.createDirectories(values);
        Map<String, Map<String, Integer>> r = readAppR();
        Map<String, Set<String>> defined = appDefined();
        Map<String, String> styleNames = styleNames();
        StringBuilder pub = new StringBuilder("<resources>\n"), ids = new StringBuilder("<resources>\n");
        for (Map.Entry<String, Map<String, Integer>> t : r.entrySet()) {
            String type = t.getKey();
            for (Map.Entry<String, Integer> e : t.getValue().entrySet()) {
                String name = e.getKey();
                int id = e.getValue();
                // Id fields are defined in ids.xml and so always pinned; any other field is pinned
                // only when appDefined found its name in the app's res.
                if (type.equals("id")) {
                    ids.append("<item type=\"id\" name=\"").append(name).append("\"/>\n");
                } else if (!defined.getOrDefault(type, Set.of()).contains(name)) {
                    continue;
                }
                // public.xml needs the dotted name, so the R.java field is mapped back through
                // styleNames, e.g. AppTheme_Dark to AppTheme.Dark.
                if (type.equals("style")) name = styleNames.getOrDefault(name, name);
                // aapt v1 wants attr as the first type: anim goes to 0x04 here and is swapped back after.
                if (type.equals("anim")) id = (id & 0xff00ffff) | 0x00040000;
                // E.g. an anim at 0x7f010003 is pinned here at 0x7f040003; swapAnim later moves it
                // back.
                pub.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
            }
        }
        Files.writeString(values.resolve("public.xml"), pub + "</resources>\n");
        Files.writeString(values.resolve("ids.xml"), ids + "</resources>\n");
        return dir;
    }

    static Map<String, String> styleNames() throws IOException {
        // Underscore form to dotted style name as written in values files; a name found in several
        // files keeps the last one read.
        Map<String, String> m = new HashMap<>();
        Path res = base.resolve("src/main/res");
        if (!Files.isDirectory(res)) return m;
        Pattern p = Pattern.compile("<style\\s+name=\"([^\"]+)\"");
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(x -> x.toString().endsWith(".xml") && x.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList())) {
                Matcher mm = p.matcher(Files.readString(f));
                while (mm.find()) m.put(mm.group(1).replace('.', '_'), mm.group(1));
            }
        }
        return m;
    }

    // ---- R.txt ----
    static Map<String, String> readRTxt(Path f) throws IOException {
        // Keys are type/name and values keep Java type and value, e.g. "int anim fade 0x7f010000"
        // gives anim/fade -> "int 0x7f010000"; split limit 4 keeps an array's braces in one part.
        Map<String, String> m = new LinkedHashMap<>();
        for (String line : Files.readAllLines(f)) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) m.put(p[1] + "/" + p[2], p[0] + " " + p[3]);
        }
        return m;
    }

    static void checkAppR(Map<String, String> ids) throws IOException {
        List<String> bad = new ArrayList<>(), missing = new ArrayList<>();
        for (Map.Entry<String, Map<String, Integer>> t : readAppR().entrySet()) {
            for (Map.Entry<String, Integer> e : t.getValue().entrySet()) {
                String v = ids.get(t.getKey() + "/" + e.getKey());
                // A field that R.java declares but aapt did not generate is only listed in
                // r-missing.txt, not treated as an error.
                if (v == null) { missing.add(t.getKey() + "." + e.getKey()); continue; }
                // Values read "int 0x…", so substring(4) drops "int " and decode parses the hex.
                int got = Integer.decode(v.substring(4));
                if (got != e.getValue()) bad.add(String.format("id mismatch %s.%s: hand-written 0x%08x, aapt 0x%08x", t.getKey(), e.getKey(), e.getValue(), got));
            }
        }
        Files.write(aapt.resolve("r-missing.txt"), missing);
        System.out.println("resources: " + missing.size() + " R.java fields have no resource yet (target/aapt/r-missing.txt)");
        // Throws only after every mismatch has been printed, so one run reports all of them.
        if (!bad.isEmpty()) {
            bad.forEach(System.err::println);
            throw new IllegalStateException(bad.size() + " R.java ids differ from aapt's");
        }
    }

    static void libraryR(Map<Path, String> packages, Map<String, String> ids) throws IOException {
        // Cleared first so R classes of libraries no longer present disappear.
        Path out = target.resolve("generated-sources/aapt");
        deleteTree(out);
        // TreeMaps keep packages, types and fields sorted; libraries sharing a package merge into
        // one R class.
        Map<String, Map<String, Map<String, String>>> byPkg = new TreeMap<>();
        for (Map.Entry<Path, String> e : packages.entrySet()) {
            Path rtxt = e.getKey().resolve("R.txt");
            // Skips libraries without R.txt and any that declare the app's own package.
            if (!Files.exists(rtxt) || e.getValue().equals("me.quaronia")) continue;
            Map<String, Map<String, String>> types = byPkg.computeIfAbsent(e.getValue(), k -> new TreeMap<>());
            for (String line : Files.readAllLines(rtxt)) {
                String[] p = line.split(" ", 4);
                if (p.length < 4) continue;
                // Each library name takes its final id from the app's R.txt, since one aapt run
                // assigned every id; names absent there are dropped.
                String v = ids.get(p[1] + "/" + p[2]);
                if (v == null) continue;
                types.computeIfAbsent(p[1], k -> new TreeMap<>()).put(p[2], v);
            }
        }
        for (Map.Entry<String, Map<String, Map<String, String>>> pk : byPkg.entrySet()) {
            StringBuilder sb = new StringBuilder("package " + pk.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, Map<String, String>> t : pk.getValue().entrySet()) {
                sb.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (Map.Entry<String, String> f : t.getValue().entrySet()) {
                    String v = f.getValue();
                    // Array values read "int[] { … }", so substring(6) keeps the "{ … }"
                    // initializer, while int values drop "int ".
                    boolean arr = v.startsWith("int[]");
                    sb.append("    public static ").append(arr ? "int[] " : "int ").append(f.getKey()).append(" = ")
                            .append(arr ? v.substring(6) : v.substring(4)).append(";\n");
                }
                sb.append("  }\n");
            }
            Path f = out.resolve(pk.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, sb.append("}\n").toString());
        }
    }

    // ---- swap resource type ids 0x01 <-> 0x04 of package 0x7f (anim back to R.java's 0x01) ----
    static int swapId(int v) {
        // Only package 0x7f ids change; type bytes 1 and 4 trade places with the entry bits kept,
        // e.g. 0x7f010005 -> 0x7f040005 and 0x7f040002 -> 0x7f010002.
        if ((v >>> 24) != 0x7f) return v;
        int t = (v >> 16) & 0xff;
        if (t == 1) return (v & 0xff00ffff) | 0x00040000;
        if (t == 4) return (v & 0xff00ffff) | 0x00010000;
        return v;
    }

    static void swapAnim(Path apk, Path rtxt) throws IOException {
        // Returns at once when R.txt has no anim entry, leaving both the APK and R.txt as aapt
        // wrote them.
        if (Files.readAllLines(rtxt).stream().noneMatch(l -> l.startsWith("int anim "))) return;
        List<String> lines = new ArrayList<>();
        // Only eight-digit hex literals of types 01 and 04 in package 0x7f are swapped, including
        // those inside styleable arrays.
        Pattern hex = Pattern.compile("0x7f0[14][0-9a-f]{4}");
        for (String line : Files.readAllLines(rtxt)) {
            Matcher m = hex.matcher(line);
            StringBuffer sb = new StringBuffer();
            while (m.find()) m.appendReplacement(sb, String.format("0x%08x", swapId((int) Long.parseLong(m.group().substring(2), 16))));
            m.appendTail(sb);
            lines.add(sb.toString());
        }
        Files.write(rtxt, lines);
        // The archive is written to a sibling temp file and moved over the original only after
        // every entry is written.
        Path tmp = apk.resolveSibling("resources.ap_.tmp");
        try (ZipFile in = new ZipFile(apk.toFile()); ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (ZipEntry e : Collections.list(in.entries())) {
                byte[] b = in.getInputStream(e).readAllBytes();
                // The byte array b is edited in place and then written out; other entries are
                // copied unchanged.
                if (e.getName().equals("resources.arsc")) swapTable(ByteBufferLE.of(b));
                else if (e.getName().endsWith(".xml")) swapXml(ByteBufferLE.of(b), 0, b.length);
                ZipEntry n = new ZipEntry(e.getName());
                // A STORED entry needs size and CRC set before putNextEntry, so both are computed
                // from the edited bytes; other entries take the stream's default compression.
                if (e.getMethod() == ZipEntry.STORED) {
                    n.setMethod(ZipEntry.STORED);
                    n.setSize(b.length);
                    CRC32 crc = new CRC32();
                    crc.update(b);
                    n.setCrc(crc.getValue());
                }
                out.putNextEntry(n);
                out.write(b);
                out.closeEntry();
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * Little-endian reads and writes on the caller's array, so every swap edits that buffer in
     * place.
     */
    static final class ByteBufferLE {
        final byte[] b;
        ByteBufferLE(byte[] b) { this.b = b; }
        static ByteBufferLE of(byte[] b) { return new ByteBufferLE(b); }
        int u16(int o) { return (b[o] & 0xff) | (b[o + 1] & 0xff) << 8; }
        int i32(int o) { return u16(o) | u16(o + 2) << 16; }
        void put32(int o, int v) { b[o] = (byte) v; b[o + 1] = (byte) (v >> 8); b[o + 2] = (byte) (v >> 16); b[o + 3] = (byte) (v >> 24); }
        void swap32(int o) { put32(o, swapId(i32(o))); }
        /** A Res_value at o (size, res0, dataType, data): references and attributes carry ids. */
        void swapValue(int o) {
            int type = b[o + 3] & 0xff;
            // Only these four value types have their data word passed through swapId; any other
            // value keeps its data.
            if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) swap32(o + 4);
        }
    }

    static void swapTable(ByteBufferLE t) {
        // Skips the file header by its own size, then walks top-level chunks by their size field,
        // sending each 0x0200 chunk whose word at offset 8 is 0x7f to swapPackage.
        int headerSize = t.u16(2), o = headerSize;
        while (o < t.b.length) {
            int type = t.u16(o), hs = t.u16(o + 2), size = t.i32(o + 4);
            if (type == 0x0200 && t.i32(o + 8) == 0x7f) swapPackage(t, o, hs, size);
            o += size;
        }
    }

    static void swapPackage(ByteBufferLE t, int start, int hs, int size) {
        // The type names follow the ids: entry i of the type string pool names type i + 1.
        int pool = start + t.i32(start + 268), stringOffsets = pool + t.u16(pool + 2);
        // Swaps the first and fourth string offsets, so the names of types 1 and 4 trade places
        // along with the ids below; [a, b, c, d] becomes [d, b, c, a].
        int first = t.i32(stringOffsets);
        t.put32(stringOffsets, t.i32(stringOffsets + 12));
        t.put32(stringOffsets + 12, first);
        // Inner chunks run from the end of the package header to the package's size.
        int o = start + hs, end = start + size;
        while (o < end) {
            int type = t.u16(o), chs = t.u16(o + 2), csize = t.i32(o + 4);
            // Both chunk kinds carry the type id at offset 8; exchanging 1 and 4 keeps each chunk
            // matched to the swapped names.
            if (type == 0x0202 || type == 0x0201) {
                int id = t.b[o + 8] & 0xff;
                if (id == 1) t.b[o + 8] = 4; else if (id == 4) t.b[o + 8] = 1;
            }
            if (type == 0x0201) {
                // count is the number of offset words after the chunk header, and entriesStart is
                // where entry data begins, relative to the chunk.
                int count = t.i32(o + 12), entriesStart = t.i32(o + 16);
                int flags = t.b[o + 9] & 0xff;
                for (int i = 0; i < count; i++) {
                    int eo;
                    if ((flags & 0x01) != 0) { // sparse
                        int idx = t.i32(o + chs + i * 4);
                        // A sparse word keeps the offset in its high half in units of 4 bytes, so
                        // 0x00030007 gives offset 12.
                        eo = (idx >>> 16) * 4;
                    } else {
                        eo = t.i32(o + chs + i * 4);
                        // An offset of -1 has no entry to rewrite and is skipped.
                        if (eo == -1) continue;
                    }
                    int e = o + entriesStart + eo;
                    int esize = t.u16(e), eflags = t.u16(e + 2);
                    if ((eflags & 0x0001) != 0) { // complex: parent, count, then (name, Res_value)
                        // The parent id at e+8 is swapped, then each 12-byte map entry after the
                        // esize-byte header has its name id and value swapped.
                        t.swap32(e + 8);
                        int n = t.i32(e + 12);
                        int m = e + esize;
                        for (int j = 0; j < n; j++, m += 12) { t.swap32(m); t.swapValue(m + 4); }
                    } else {
                        // A simple entry's single value directly follows its header.
                        t.swapValue(e + esize);
                    }
                }
            }
            o += csize;
        }
    }

    static void swapXml(ByteBufferLE x, int start, int end) {
        // Returns unless the buffer is at least 8 bytes and starts with chunk type 0x0003, so text
        // .xml files pass unchanged.
        if (x.b.length < 8 || x.u16(0) != 0x0003) return;
        int o = x.u16(2);
        while (o < end) {
            int type = x.u16(o), hs = x.u16(o + 2), size = x.i32(o + 4);
            if (type == 0x0180) {
                // Every 32-bit word in this chunk's body is treated as an id and swapped.
                for (int p = o + hs; p < o + size; p += 4) x.swap32(p);
            } else if (type == 0x0102) {
                int ext = o + hs;
                // attrStart and attrSize locate each attribute record, and its typed value sits 12
                // bytes in.
                int attrStart = x.u16(ext + 8), attrSize = x.u16(ext + 10), count = x.u16(ext + 12);
                for (int i = 0; i < count; i++) x.swapValue(ext + attrStart + i * attrSize + 12);
            }
            o += size;
        }
    }

    // ---- helpers ----
    static void unjar(InputStream in, Path dest) throws IOException {
        try (ZipInputStream z = new ZipInputStream(in)) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                // Only .class files outside META-INF are copied, to their jar path under dest.
                if (e.isDirectory() || !e.getName().endsWith(".class") || e.getName().startsWith("META-INF")) continue;
                Path out = dest.resolve(e.getName());
                Files.createDirectories(out.getParent());
                // Copying from z reads only the current entry, leaving the stream ready for
                // getNextEntry.
                Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static long newest(Path... paths) throws IOException {
        // Stays 0 when no path exists, so any existing stamp then counts as newer.
        long t = 0;
        for (Path p : paths) {
            if (!Files.exists(p)) continue;
            try (Stream<Path> s = Files.walk(p)) {
                for (Path f : s.collect(Collectors.toList())) t = Math.max(t, Files.getLastModifiedTime(f).toMillis());
            }
        }
        return t;
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse path order visits children before parents, so each directory is empty when
            // it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }

    static String output(List<String> cmd) throws Exception {
        // Stderr is merged into stdout and read to the end before waiting, so a full pipe cannot
        // stall the process; the exit code is ignored.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        return out;
    }

    static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        // Hides blank lines and lines containing "is beyond type entryCount"; a nonzero exit
        // throws naming the first two command words, e.g. "aapt package failed with exit code 1".
        String shown = Arrays.stream(out.split("\n")).filter(l -> !l.contains("is beyond type entryCount") && !l.isBlank())
                .collect(Collectors.joining("\n"));
        if (!shown.isEmpty()) System.out.println(shown);
        if (rc != 0) throw new IllegalStateException(cmd.get(0) + " " + cmd.get(1) + " failed with exit code " + rc);
    }
}
