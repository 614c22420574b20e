/*
 * Runs as a single-pass command-line program whose state lives in static fields that main fills in
 * order. The framework dump sets api and publicAttrs before any resource is rewritten, because
 * both drop decisions read them. Each resource tree is copied through rewriteRes. Values files go
 * through rewriteValues and other XML through rewriteXml, which drops unknown android attributes
 * and moves inline aapt:attr bodies into files of their own. After aapt has run, the app's R.txt
 * gives the final ids, and writeLibraryR uses them to rebuild each library's R from that library's
 * own R.txt.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Resource step of the build (run by exec-maven-plugin in generate-sources, JDK source launcher).
 * Args: basedir buildDir classesDir.
 * Installs aapt if missing, unpacks the AARs copied to buildDir/aar (classes into classesDir), rewrites their res for
 * Debian's aapt 10, runs aapt (resource APK + app R), writes the library R classes and Robolectric's test_config.properties.
 * Skipped when the SHA-256 of its inputs is unchanged.
 */
public class AndroidResources {
    /**
     * Used for the up-to-date check on the app R.java, for NO_R, and as android_custom_package in
     * the test properties.
     */
    static final String APP_PACKAGE = "it.isplus.isplus";
    /** Packages that must not get a generated R (the sources hold their own). */
    static final Set<String> NO_R = Set.of(APP_PACKAGE, "it.isplus.cxrclientlibraryandroid");
    /**
     * Passed to aapt with -I, and also the source of api and publicAttrs; ensureAapt checks that
     * it exists.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final String AAPT_NS = "http://schemas.android.com/aapt";

    /**
     * Set once at the start of main; every helper resolves its paths against these.
     */
    static Path base, build, classes, work, rDir, testRes;
    /**
     * The framework's versionCode; rewriteRes drops resource folders with a -vN qualifier above
     * it.
     */
    static int api;
    /**
     * Filled by readFramework. It must be filled before rewriteRes, since an empty set makes every
     * android: attribute count as unknown and be dropped.
     */
    static Set<String> publicAttrs = new HashSet<>();
    /**
     * Sorted and without duplicates, so each unknown attribute is reported once, alphabetically.
     */
    static SortedSet<String> droppedAttrs = new TreeSet<>();
    static List<String> droppedFolders = new ArrayList<>();
    /**
     * Counts XML files whose text changed, plus each inline aapt:attr body written to a file of
     * its own.
     */
    static int rewritten;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        build = Paths.get(args[1]).toAbsolutePath();
        classes = Paths.get(args[2]).toAbsolutePath();
        work = build.resolve("android");
        rDir = build.resolve("generated-sources/android-r");
        testRes = build.resolve("generated-test-resources/android/com/android/tools/test_config.properties");
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path res = base.resolve("src/main/res");
        Path assets = base.resolve("src/main/assets");

        // All .aar files under build/aar, sorted; findAars throws if one directory holds two of
        // them.
        List<Path> aars = findAars(build.resolve("aar"));
        String hash = hash(aars, List.of(manifest, res, assets));
        Path stamp = work.resolve("inputs.sha256");
        // Skips the step only when the inputs hash matches and every output is still there. The
        // AppCompatActivity.class probe catches a classesDir that was emptied while work/
        // survived.
        if (Files.exists(stamp) && Files.readString(stamp).equals(hash) && Files.exists(work.resolve("resources.ap_"))
                && Files.exists(testRes) && Files.exists(rDir.resolve(APP_PACKAGE.replace('.', '/') + "/R.java"))
                && Files.exists(classes.resolve("androidx/appcompat/app/AppCompatActivity.class"))) {
            System.out.println("[android] resources up to date");
            return;
        }
        // ensureAapt must come first because readFramework runs aapt on the framework APK;
        // readFramework must finish before any rewriteRes call.
        ensureAapt();
        readFramework();
        // Old outputs are removed so that files from an AAR that is no longer an input do not
        // linger in work/ or rDir.
        deleteTree(work);
        deleteTree(rDir);
        Files.createDirectories(work);
        Files.createDirectories(rDir);
        Files.createDirectories(classes);

        // 1. unpack AARs, classes into classesDir
        List<Aar> libs = new ArrayList<>();
        for (Path f : aars) {
            Aar a = new Aar();
            // The AAR's directory relative to build/aar gives both its name and its unpack
            // location; for example x/y/z.aar gives the name "x:y" and the directory work/aar/x/y.
            Path rel = build.resolve("aar").relativize(f.getParent());
            a.name = rel.toString().replace(File.separatorChar, ':');
            a.dir = work.resolve("aar").resolve(rel);
            // The whole AAR is unpacked; res, assets, R.txt and the manifest are read from this
            // copy later.
            unzip(f, a.dir, null);
            Path cj = a.dir.resolve("classes.jar");
            // Each MANIFEST.MF is skipped; other same-named entries from later jars overwrite
            // earlier ones in classesDir.
            if (Files.exists(cj)) unzip(cj, classes, "META-INF/MANIFEST.MF");
            Path libDir = a.dir.resolve("libs");
            if (Files.isDirectory(libDir))
                try (Stream<Path> s = Files.list(libDir)) {
                    // Jars are sorted so that the overwrite order, and with it the resulting
                    // classesDir, is the same on every run.
                    for (Path j : s.filter(p -> p.toString().endsWith(".jar")).sorted().collect(Collectors.toList()))
                        unzip(j, classes, "META-INF/MANIFEST.MF");
                }
            Path m = a.dir.resolve("AndroidManifest.xml");
            if (Files.exists(m)) {
                // The first package="..." in the manifest text; an AAR without one keeps pkg null
                // and gets no library R.
                Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(m));
                if (pm.find()) a.pkg = pm.group(1);
            }
            libs.add(a);
        }
        // material first: its values override appcompat's where both define one (left-most -S wins)
        libs.sort(Comparator.comparing((Aar a) -> !a.name.contains("material")).thenComparing(a -> a.name));

        // 2. rewritten res copies
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", FRAMEWORK));
        List<String> assetDirs = new ArrayList<>();
        if (Files.isDirectory(res)) {
            // The app's own res is added as the first -S, ahead of every library directory.
            Path out = work.resolve("app-res");
            rewriteRes(res, out, "app");
            cmd.addAll(List.of("-S", out.toString()));
        }
        // Asset directories follow the same order: the app first, then each library in sorted
        // order.
        if (nonEmpty(assets)) assetDirs.add(assets.toString());
        for (Aar a : libs) {
            Path r = a.dir.resolve("res");
            if (nonEmpty(r)) {
                Path out = work.resolve("lib-res").resolve(a.name.replace(':', '/'));
                rewriteRes(r, out, a.name);
                // A rewritten directory can end up empty when all of its folders were dropped for
                // api; it is then left out of the command.
                if (nonEmpty(out)) cmd.addAll(List.of("-S", out.toString()));
            }
            if (nonEmpty(a.dir.resolve("assets"))) assetDirs.add(a.dir.resolve("assets").toString());
        }
        for (String d : assetDirs) cmd.addAll(List.of("-A", d));
        // aapt writes the app R.java under rDir, R.txt into work, and the resource APK to
        // resources.ap_.
        cmd.addAll(List.of("-J", rDir.toString(), "--output-text-symbols", work.toString(),
                "-F", work.resolve("resources.ap_").toString()));

        // 3. aapt
        run(cmd);

        // 4. library R classes
        Map<String, String> table = readRtxt(work.resolve("R.txt"));
        Map<String, List<String>> byPkg = new TreeMap<>();
        for (Aar a : libs) {
            Path rt = a.dir.resolve("R.txt");
            // Skips AARs with no package, packages listed in NO_R, and missing or empty R.txt
            // files; AARs sharing a package have their lines merged into one list.
            if (a.pkg == null || NO_R.contains(a.pkg) || !Files.exists(rt) || Files.size(rt) == 0) continue;
            byPkg.computeIfAbsent(a.pkg, k -> new ArrayList<>()).addAll(Files.readAllLines(rt));
        }
        int zeros = 0;
        for (Map.Entry<String, List<String>> e : byPkg.entrySet()) zeros += writeLibraryR(e.getKey(), e.getValue(), table);

        // 5. Robolectric's test_config.properties
        Files.createDirectories(testRes.getParent());
        // Points the test runtime at the source manifest and at the resource APK that aapt just
        // built.
        Files.writeString(testRes, "android_merged_manifest=" + manifest + "\nandroid_resource_apk=" + work.resolve("resources.ap_")
                + "\nandroid_custom_package=" + APP_PACKAGE + "\n");

        if (!droppedFolders.isEmpty()) System.out.println("[android] dropped res folders above API " + api + ": " + droppedFolders);
        if (!droppedAttrs.isEmpty()) System.out.println("[android] dropped framework attrs unknown to framework-res: " + droppedAttrs);
        System.out.println("[android] " + libs.size() + " AARs, " + rewritten + " res files rewritten, " + byPkg.size()
                + " library R classes, " + zeros + " R symbols set to 0 (no compiled resource)");
        // The stamp is written last, so a run that fails midway leaves no stamp and the next run
        // does everything again.
        Files.writeString(stamp, hash);
    }

    /**
     * pkg stays null when the AAR has no manifest or its manifest has no package attribute.
     */
    static class Aar { String name, pkg; Path dir; }

    // ---------------------------------------------------------------- inputs, tools

    static List<Path> findAars(Path dir) throws IOException {
        // No aar directory means no AARs; the hash then covers only the script and the app inputs.
        if (!Files.isDirectory(dir)) return List.of();
        List<Path> l;
        try (Stream<Path> s = Files.walk(dir)) {
            // Sorted so that the unpack order and the hash do not depend on directory listing
            // order.
            l = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        Set<Path> seen = new HashSet<>();
        // Two .aar files in the same directory make the build stop with a message asking for a
        // clean.
        for (Path p : l)
            if (!seen.add(p.getParent()))
                throw new IllegalStateException("two versions of one AAR in " + p.getParent() + " (run mvn clean after a version change)");
        return l;
    }

    static String hash(List<Path> aars, List<Path> others) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        List<Path> all = new ArrayList<>(aars);
        // The script itself is hashed too, so editing it forces a full rerun.
        all.add(base.resolve("android-build/AndroidResources.java"));
        for (Path o : others) {
            if (!Files.exists(o)) continue;
            // Each other input is walked recursively, and only regular files are taken, in sorted
            // order; a missing input is skipped.
            try (Stream<Path> s = Files.walk(o)) { s.filter(Files::isRegularFile).sorted().forEach(all::add); }
        }
        // The build path starts the digest, and each file's path comes before its bytes, so moving
        // the build directory or renaming a file also changes the hash.
        md.update((build + "\n").getBytes(StandardCharsets.UTF_8));
        for (Path p : all) {
            md.update((p + "\n").getBytes(StandardCharsets.UTF_8));
            md.update(Files.readAllBytes(p));
        }
        return HexFormat.of().formatHex(md.digest());
    }

    static void ensureAapt() throws Exception {
        // Both the framework APK and an executable aapt on some PATH entry are needed to skip
        // installing.
        boolean have = Files.exists(Paths.get(FRAMEWORK)) && Stream.of(System.getenv("PATH").split(":"))
                .anyMatch(d -> Files.isExecutable(Paths.get(d, "aapt")));
        if (have) return;
        // Only the root user installs; anyone else gets an exception telling them what to install.
        if (!"root".equals(System.getProperty("user.name")))
            throw new IllegalStateException("aapt and android-framework-res are missing: apt-get install aapt android-framework-res (as root)");
        System.out.println("[android] installing aapt and android-framework-res");
        run(List.of("apt-get", "update"));
        run(List.of("env", "DEBIAN_FRONTEND=noninteractive", "apt-get", "install", "-y", "--no-install-recommends", "aapt", "android-framework-res"));
    }

    static void readFramework() throws Exception {
        Matcher m = Pattern.compile("versionCode='(\\d+)'").matcher(output(List.of("aapt", "dump", "badging", FRAMEWORK)));
        // If the badging output has no versionCode, 29 is used.
        api = m.find() ? Integer.parseInt(m.group(1)) : 29;
        Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/(\\w+): flags=0x([0-9a-f]+)");
        for (String line : output(List.of("aapt", "dump", "resources", FRAMEWORK)).split("\n")) {
            Matcher s = spec.matcher(line);
            // The hex flags are parsed as a long so that 8-digit values above 0x7fffffff do not
            // overflow. Attributes with bit 0x40000000 set go into publicAttrs.
            if (s.find() && (Long.parseLong(s.group(2), 16) & 0x40000000L) != 0) publicAttrs.add(s.group(1));
        }
    }

    static String output(List<String> cmd) throws Exception {
        // stderr is merged into stdout, so the failure message holds everything the tool printed.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // The output is read completely before waitFor, so the child never blocks on a full pipe.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IllegalStateException(cmd + " failed:\n" + out);
        return out;
    }

    static void run(List<String> cmd) throws Exception {
        // The output goes straight to the console; only the exit code is checked.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException(cmd.get(0) + " failed (exit " + p.exitValue() + ")");
    }

    /**
     * True only when some regular file exists anywhere below d; a tree of empty directories counts
     * as empty.
     */
    static boolean nonEmpty(Path d) throws IOException {
        if (!Files.isDirectory(d)) return false;
        try (Stream<Path> s = Files.walk(d)) { return s.anyMatch(Files::isRegularFile); }
    }

    static void unzip(Path zip, Path to, String skip) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // With skip null nothing is skipped, since equals(null) is false.
                if (e.getName().equals(skip)) continue;
                Path out = to.resolve(e.getName()).normalize();
                // Entries whose normalized path leaves the target directory, for example "../x",
                // are not written.
                if (!out.startsWith(to)) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                // Files.copy reads only the current entry from the zip stream; an existing file
                // with the same path is replaced.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        try (Stream<Path> s = Files.walk(d)) {
            // Reverse order puts every path after its children, so directories are empty by the
            // time they are deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    // ---------------------------------------------------------------- res rewrites for aapt 10

    static final Pattern VERSION = Pattern.compile("^v(\\d+)$");

    static void rewriteRes(Path res, Path out, String name) throws Exception {
        Map<String, String> macros = new HashMap<>();
        List<Path> folders;
        try (Stream<Path> s = Files.list(res)) { folders = s.filter(Files::isDirectory).sorted().collect(Collectors.toList()); }
        List<Path> kept = new ArrayList<>();
        for (Path f : folders) {
            // Qualifiers are split on '-', and index 0 is the folder type. With api 29,
            // "values-night-v31" is dropped, while "drawable-v21" and "values-night" are kept.
            String[] q = f.getFileName().toString().split("-");
            boolean drop = false;
            for (int i = 1; i < q.length; i++) {
                Matcher m = VERSION.matcher(q[i]);
                if (m.matches() && Integer.parseInt(m.group(1)) > api) drop = true;
            }
            if (drop) droppedFolders.add(name + ":" + f.getFileName());
            else kept.add(f);
        }
        // macros first (defined in values folders), bodies resolved against each other
        for (Path f : kept) {
            // The macro map is built anew for each res tree, so one library's macros never reach
            // the app or another library.
            if (!f.getFileName().toString().startsWith("values")) continue;
            for (Path x : xmlFiles(f)) {
                String t = Files.readString(x);
                if (!t.contains("<macro")) continue;
                // The name attribute must directly follow "<macro", and the body is matched lazily
                // across lines. A later definition of the same name replaces an earlier one.
                Matcher m = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL).matcher(t);
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
        // Each pass replaces every @macro/ reference in every body with the current body it names,
        // so chains of up to five nested references always resolve; any deeper ones stay as text.
        for (int i = 0; i < 5; i++) macros.replaceAll((k, v) -> expandMacros(v, macros));
        for (Path f : kept) {
            // Files in values* folders get the value rewrites; every other XML file gets the
            // layout, drawable and similar rewrites.
            boolean values = f.getFileName().toString().startsWith("values");
            Path dest = out.resolve(f.getFileName().toString());
            Files.createDirectories(dest);
            try (Stream<Path> s = Files.list(f)) {
                for (Path file : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
                    Path d = dest.resolve(file.getFileName().toString());
                    // Non-XML files such as images are copied byte for byte.
                    if (!file.toString().endsWith(".xml")) { Files.copy(file, d, StandardCopyOption.REPLACE_EXISTING); continue; }
                    String t = Files.readString(file);
                    String n = values ? rewriteValues(t, macros) : rewriteXml(t, macros, dest, file.getFileName().toString());
                    // Only files whose text changed are counted, but every file is written to the
                    // output tree.
                    if (!n.equals(t)) rewritten++;
                    Files.writeString(d, n);
                }
            }
        }
    }

    static List<Path> xmlFiles(Path dir) throws IOException {
        // Not recursive: only files directly in dir, sorted by path.
        try (Stream<Path> s = Files.list(dir)) { return s.filter(p -> p.toString().endsWith(".xml")).sorted().collect(Collectors.toList()); }
    }

    static String expandMacros(String t, Map<String, String> macros) {
        if (!t.contains("@macro/")) return t;
        Matcher m = Pattern.compile("@macro/([\\w.]+)").matcher(t);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Matches the literal "android:" prefix after whitespace; it is a quick text scan, not a
     * namespace lookup.
     */
    static final Pattern ANDROID_ATTR_USE = Pattern.compile("\\sandroid:(\\w+)\\s*=");

    /**
     * Also records each unknown name in droppedAttrs for the final report.
     */
    static boolean unknownFramework(String attr) {
        if (publicAttrs.contains(attr)) return false;
        droppedAttrs.add(attr);
        return true;
    }

    static String rewriteValues(String t, Map<String, String> macros) throws Exception {
        // Macros are expanded before the quick check, so the expanded text is returned even when
        // no DOM change is needed.
        t = expandMacros(t, macros);
        // These cheap substring tests avoid parsing, and reformatting, a file that cannot need a
        // DOM change.
        boolean need = t.contains("<macro") || t.contains("<id ") || t.contains("%</dimen>") || t.contains("<declare-styleable")
                || t.contains("name=\"android:");
        if (!need) return t;
        Document doc = parse(t);
        Element root = doc.getDocumentElement();
        boolean changed = false;
        // children returns a snapshot list, so removing or replacing an element in the loop does
        // not skip its siblings.
        for (Element e : children(root)) {
            String tag = e.getTagName();
            // Macro definitions are removed because every reference to them has already been
            // inlined.
            if (tag.equals("macro")) { root.removeChild(e); changed = true; }
            else if (tag.equals("id")) {
                Element item = doc.createElement("item");
                item.setAttribute("type", "id");
                item.setAttribute("name", e.getAttribute("name"));
                while (e.getFirstChild() != null) item.appendChild(e.getFirstChild());
                root.replaceChild(item, e);
                changed = true;
            } else if (tag.equals("dimen") && e.getTextContent().trim().endsWith("%")) {
                Element item = doc.createElement("item");
                item.setAttribute("type", "dimen");
                item.setAttribute("name", e.getAttribute("name"));
                item.setAttribute("format", "fraction");
                item.setTextContent(e.getTextContent().trim());
                root.replaceChild(item, e);
                changed = true;
            } else if (tag.equals("declare-styleable")) {
                for (Element a : children(e)) {
                    String n = a.getAttribute("name");
                    if (!a.getTagName().equals("attr") || !n.startsWith("android:")) continue;
                    // substring(8) strips "android:", so "android:textColor" is checked as
                    // "textColor".
                    if (unknownFramework(n.substring(8))) { e.removeChild(a); changed = true; }
                    else if (a.hasAttribute("format")) { a.removeAttribute("format"); changed = true; }
                }
            } else if (tag.equals("style")) {
                for (Element i : children(e)) {
                    String n = i.getAttribute("name");
                    // Style items naming an android: attribute the framework lacks are removed;
                    // every other item stays.
                    if (n.startsWith("android:") && unknownFramework(n.substring(8))) { e.removeChild(i); changed = true; }
                }
            }
        }
        // When nothing changed, the text is returned as read, avoiding the serializer's
        // reformatting.
        return changed ? serialize(doc) : t;
    }

    static String rewriteXml(String t, Map<String, String> macros, Path dest, String fileName) throws Exception {
        // Quoted "@id/" references become "@+id/", so each referenced id is also declared by the
        // file that uses it.
        t = expandMacros(t, macros).replace("\"@id/", "\"@+id/");
        boolean unknown = false;
        if (t.contains(ANDROID_NS)) {
            Matcher m = ANDROID_ATTR_USE.matcher(t);
            while (m.find()) if (!publicAttrs.contains(m.group(1))) unknown = true;
        }
        // With every android attribute known and no aapt:attr, the expanded text is returned
        // without parsing.
        if (!unknown && !t.contains("aapt:attr")) return t;
        Document doc = parse(t);
        dropUnknownAttrs(doc.getDocumentElement());
        // move each <aapt:attr name="X">child</aapt:attr> into its own file, innermost first
        String stem = fileName.substring(0, fileName.length() - 4);
        // A one-element array lets the recursive calls share and advance the counter, so the names
        // stay unique within the file.
        int[] counter = {0};
        extractInline(doc.getDocumentElement(), dest, stem, counter);
        return serialize(doc);
    }

    static void dropUnknownAttrs(Element e) {
        NamedNodeMap attrs = e.getAttributes();
        // The loop runs backwards because removing an attribute shrinks the live map and shifts
        // the later indexes.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) attrs.item(i);
            // getNamespaceURI and getLocalName depend on the namespace-aware parse that parse sets
            // up.
            if (ANDROID_NS.equals(a.getNamespaceURI()) && unknownFramework(a.getLocalName())) e.removeAttributeNode(a);
        }
        for (Element c : children(e)) dropUnknownAttrs(c);
    }

    static void extractInline(Element e, Path dest, String stem, int[] counter) throws Exception {
        // Children are processed before their parent, so an extracted body has already had its own
        // inner aapt:attr elements replaced.
        for (Element c : children(e)) {
            extractInline(c, dest, stem, counter);
            if (!AAPT_NS.equals(c.getNamespaceURI()) || !"attr".equals(c.getLocalName())) continue;
            List<Element> body = children(c);
            String attrName = c.getAttribute("name");
            e.removeChild(c);
            // An aapt:attr with no element child is only removed; no attribute is set for it.
            if (body.isEmpty()) continue;
            // For example, the first inline body in "ic_x.xml" becomes "ic_x__0.xml" and is
            // referenced as "@drawable/ic_x__0".
            String name = stem + "__" + counter[0]++;
            Document d = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            // Only the first element child is kept; it is deep-copied into a new document of its
            // own.
            Element child = (Element) d.importNode(body.get(0), true);
            d.appendChild(child);
            // The new root needs the prefix declarations in scope at its old parent, or its
            // android: and other prefixes would not resolve.
            copyNamespaces(e, child);
            Files.writeString(dest.resolve(name + ".xml"), serialize(d));
            int colon = attrName.indexOf(':');
            // An android: name is set in the android namespace; any other name, such as
            // "app:tint", is set as a plain attribute with that literal name.
            if (colon > 0 && "android".equals(attrName.substring(0, colon)))
                e.setAttributeNS(ANDROID_NS, attrName, "@drawable/" + name);
            else
                e.setAttribute(attrName, "@drawable/" + name);
            rewritten++;
        }
    }

    static void copyNamespaces(Element from, Element to) {
        // The walk goes from the parent up through its ancestors and stops at the Document node,
        // which is not an Element.
        for (Node n = from; n instanceof Element; n = n.getParentNode()) {
            NamedNodeMap attrs = n.getAttributes();
            for (int i = 0; i < attrs.getLength(); i++) {
                Attr a = (Attr) attrs.item(i);
                // The first declaration found, from the nearest scope, is kept because later
                // matches are skipped once the prefix exists.
                if (a.getName().startsWith("xmlns:") && !to.hasAttribute(a.getName()))
                    to.setAttributeNS("http://www.w3.org/2000/xmlns/", a.getName(), a.getValue());
            }
        }
    }

    static List<Element> children(Element e) {
        List<Element> l = new ArrayList<>();
        // A new list of element children only; text and comment nodes are left out.
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) l.add((Element) n);
        return l;
    }

    static Document parse(String t) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // Namespace awareness is needed for the getNamespaceURI and getLocalName checks above.
        f.setNamespaceAware(true);
        return f.newDocumentBuilder().parse(new ByteArrayInputStream(t.getBytes(StandardCharsets.UTF_8)));
    }

    static String serialize(Document d) throws Exception {
        var tr = TransformerFactory.newInstance().newTransformer();
        tr.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        StringWriter w = new StringWriter();
        tr.transform(new DOMSource(d), new StreamResult(w));
        return w.toString();
    }

    // ---------------------------------------------------------------- R classes

    static final Pattern R_LINE = Pattern.compile("^(int(?:\\[\\])?) (\\w+) (\\w+) (.*)$");

    static Map<String, String> readRtxt(Path f) throws IOException {
        Map<String, String> m = new HashMap<>();
        for (String line : Files.readAllLines(f)) {
            Matcher r = R_LINE.matcher(line.trim());
            // The key is "type/name", for example "attr/colorPrimary"; the value is the rest of
            // the line, trimmed.
            if (r.matches()) m.put(r.group(2) + "/" + r.group(3), r.group(4).trim());
        }
        return m;
    }

    /** Writes package.R with the symbols of the library's R.txt and the final ids; returns how many got 0. */
    static int writeLibraryR(String pkg, List<String> lines, Map<String, String> table) throws IOException {
        // TreeMaps give sorted and repeatable output. Lines repeated from AARs sharing a package
        // collapse into one field.
        Map<String, Map<String, String>> types = new TreeMap<>();
        Map<String, List<String>> styleables = new TreeMap<>(); // name -> original ids
        Map<String, Map<Integer, String>> children = new HashMap<>(); // name -> index -> child name
        int zeros = 0;
        // The last int[] styleable seen; the int lines after it that start with its name and '_'
        // are taken as its children.
        String current = null;
        for (String line : lines) {
            Matcher r = R_LINE.matcher(line.trim());
            if (!r.matches()) continue;
            String kind = r.group(1), type = r.group(2), name = r.group(3), value = r.group(4).trim();
            if (type.equals("styleable")) {
                if (kind.equals("int[]")) {
                    current = name;
                    // "{ }" gives an empty list; otherwise each comma-separated id is trimmed.
                    String body = value.replace("{", "").replace("}", "").trim();
                    styleables.put(name, body.isEmpty() ? new ArrayList<>() : Arrays.stream(body.split(",")).map(String::trim).collect(Collectors.toList()));
                } else {
                    String parent = current;
                    // For example, "int styleable Foo_android_textAppearance 0" maps index 0 of
                    // Foo to "android_textAppearance". Integer.decode accepts both decimal and 0x
                    // values.
                    if (parent != null && name.startsWith(parent + "_")) children.computeIfAbsent(parent, k -> new TreeMap<>()).put(Integer.decode(value), name.substring(parent.length() + 1));
                }
                continue;
            }
            // A symbol that is missing from the app's R.txt gets 0 and is counted.
            String v = table.get(type + "/" + name);
            if (v == null) { v = "0"; zeros++; }
            types.computeIfAbsent(type, k -> new TreeMap<>()).put(name, v);
        }
        StringBuilder sb = new StringBuilder("/* Generated by android-build/AndroidResources.java. */\npackage " + pkg
                + ";\n\npublic final class R {\n");
        for (Map.Entry<String, Map<String, String>> t : types.entrySet()) {
            sb.append("  public static final class ").append(t.getKey()).append(" {\n");
            for (Map.Entry<String, String> f : t.getValue().entrySet())
                sb.append("    public static final int ").append(f.getKey()).append(" = ").append(f.getValue()).append(";\n");
            sb.append("  }\n");
        }
        if (!styleables.isEmpty()) {
            sb.append("  public static final class styleable {\n");
            for (Map.Entry<String, List<String>> s : styleables.entrySet()) {
                Map<Integer, String> kids = children.getOrDefault(s.getKey(), Map.of());
                List<long[]> items = new ArrayList<>(); // {id, original index}
                List<String> ids = s.getValue();
                for (int i = 0; i < ids.size(); i++) {
                    long id = Long.decode(ids.get(i));
                    // An id whose top byte is 0x01 is kept as written. Any other id is replaced by
                    // the final id of the child at the same index; with no child or no entry in
                    // the table it becomes 0 and is counted.
                    if ((id >>> 24) != 0x01) {
                        String kid = kids.get(i);
                        String v = kid == null ? null : table.get("attr/" + kid);
                        if (v == null) zeros++;
                        id = v == null ? 0 : Long.decode(v);
                    }
                    items.add(new long[]{id, i});
                }
                // The array is sorted by id, and each index constant takes its child's position
                // after sorting. If Foo holds 0x01010034 at index 0 and an unresolved 0 at index
                // 1, Foo_bar becomes 0 and Foo_android_textAppearance becomes 1.
                items.sort(Comparator.comparingLong(a -> a[0]));
                sb.append("    public static final int[] ").append(s.getKey()).append(" = { ")
                        .append(items.stream().map(a -> String.format("0x%08x", a[0])).collect(Collectors.joining(", "))).append(" };\n");
                for (int i = 0; i < items.size(); i++) {
                    String kid = kids.get((int) items.get(i)[1]);
                    // An entry with no matching child line goes into the array but gets no index
                    // constant.
                    if (kid != null) sb.append("    public static final int ").append(s.getKey()).append('_').append(kid).append(" = ").append(i).append(";\n");
                }
            }
            sb.append("  }\n");
        }
        sb.append("}\n");
        // The file goes to rDir/<package path>/R.java, next to the R.java that aapt wrote for the
        // app.
        Path f = rDir.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, sb.toString());
        return zeros;
    }
}
