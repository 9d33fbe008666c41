/*
 * main builds one aapt command line while it walks the AARs. Every AAR of either scope is unzipped
 * and its jars are spread into a class dir. Each main AAR also adds its res as another -S, and,
 * when its R.txt is not empty, adds its manifest package to --extra-packages. aapt runs once,
 * after every AAR is unzipped and patched, and the Robolectric config is written only if that run
 * succeeds.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Usage: java Aars.java TARGET. Unzips TARGET/aar/{main,test}/*.aar and puts their jars into TARGET/(test-)classes,
 * as Maven puts no AAR on a class path; links src/main/res with the AARs' res by Debian's aapt into resources.ap_
 * and R.java for the app and each library; points Robolectric at both (test_config.properties).
 */
public class Aars {
    public static void main(String[] a) throws Exception {
        // a[0] must be given. The manifest path is relative to the working directory, so the tool
        // must run from the project root; both paths are made absolute because they are written
        // into the config file.
        Path t = Path.of(a[0]).toAbsolutePath(), manifest = Path.of("src/main/AndroidManifest.xml").toAbsolutePath();
        Path apk = t.resolve("resources.ap_"), genR = t.resolve("generated-sources/r");
        // -m with -J writes R.java under genR, -F writes the linked resources, and -I supplies the
        // android: framework resources; the app's src/main/res is the first -S, and each AAR's res
        // is appended after it.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest.toString(),
            "-I", "/usr/share/android-framework-res/framework-res.apk", "-J", genR.toString(), "-F", apk.toString(), "-S", "src/main/res"));
        // A TreeSet keeps the packages sorted and single, so two AARs with one package add it once
        // and the joined list is the same on every run.
        Set<String> pkgs = new TreeSet<>();
        for (String scope : List.of("main", "test")) {
            // listFiles gives null when the scope folder is missing, which the loop below treats
            // as no AARs.
            File[] aars = t.resolve("aar/" + scope).toFile().listFiles((d, n) -> n.endsWith(".aar"));
            for (File aar : aars == null ? new File[0] : aars) {
                // Each AAR is unzipped into a folder beside it, named by its path without .aar,
                // e.g. aar/main/foo-1.0.aar into aar/main/foo-1.0.
                Path d = Path.of(aar.getPath().replace(".aar", ""));
                unzip(aar.toPath(), d);
                List<Path> jars = new ArrayList<>(List.of(d.resolve("classes.jar")));
                File[] libs = d.resolve("libs").toFile().listFiles((x, n) -> n.endsWith(".jar"));
                for (File lib : libs == null ? new File[0] : libs) jars.add(lib.toPath());
                // All jars of a scope unzip into one folder with replacement, so a class found in
                // two jars ends up as the copy unzipped last; an AAR without classes.jar only
                // contributes its libs jars.
                for (Path jar : jars) if (Files.exists(jar)) unzip(jar, t.resolve(scope.equals("main") ? "classes" : "test-classes"));
                Path res = d.resolve("res"), rTxt = d.resolve("R.txt");
                // Test AARs only give classes: they add no resources and no R package.
                if (!scope.equals("main")) continue;
                // packageOf throws if that AAR's manifest has no package attribute, which stops
                // the whole run.
                if (Files.exists(rTxt) && Files.size(rTxt) > 0) pkgs.add(packageOf(d.resolve("AndroidManifest.xml")));
                if (!Files.isDirectory(res)) continue;
                // The unzipped XML files in values* folders are rewritten in place, e.g. <id
                // name="x"/> becomes <item type="id" name="x"/>, and a second run finds nothing
                // left to change.
                try (var files = Files.walk(res)) { // aapt v1 knows <item type="id">, not aapt2's <id>
                    for (Path f : files.filter(f -> f.toString().matches(".*/values[^/]*/[^/]*\\.xml")).toList())
                        Files.writeString(f, Files.readString(f).replaceAll("<id(\\s)", "<item type=\"id\"$1").replace("</id>", "</item>"));
                }
                cmd.add("-S");
                cmd.add(res.toString());
            }
        }
        // The -J folder has to exist before aapt runs.
        Files.createDirectories(genR);
        // aapt also writes an R.java for each of these colon-separated packages, so library code
        // that uses its own R gets the ids of this one link.
        cmd.addAll(List.of("--extra-packages", String.join(":", pkgs)));
        // inheritIO shows aapt's output; a non-zero exit throws here, before the config is
        // written.
        if (new ProcessBuilder(cmd).inheritIO().start().waitFor() != 0) throw new IllegalStateException("aapt failed");
        // Robolectric reads this file from the test class path, so it is written under
        // test-classes.
        Path cfg = t.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + manifest + "\nandroid_resource_apk=" + apk
            + "\nandroid_custom_package=" + packageOf(manifest) + "\n");
    }

    /**
     * Directory entries are skipped because each file creates its own parents. The jar manifest is
     * skipped, so no jar's manifest is copied into the class dirs. An entry whose normalized path
     * leaves out, such as ../x, is skipped as well. Files.copy reads from z only up to the end of
     * the current entry.
     */
    static void unzip(Path zip, Path out) throws IOException {
        try (ZipInputStream z = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                Path f = out.resolve(e.getName()).normalize();
                if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF") || !f.startsWith(out)) continue;
                Files.createDirectories(f.getParent());
                Files.copy(z, f, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Gives the first package="..." value in the file (spaces are allowed around the equals sign),
     * e.g. package = "a.b" gives a.b, and throws if there is none.
     */
    static String packageOf(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) throw new IllegalStateException("no package in " + manifest);
        return m.group(1);
    }
}
