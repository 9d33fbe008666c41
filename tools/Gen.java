/*
 * main turns each layout file, in sorted order, into a binding class source: fields and
 * findViewById lines are gathered from every element whose android:id declares a new id. Each
 * layout also adds one switch case to a shared buffer. DataBindingUtil is written after the loop,
 * so its switch covers every layout seen. pascal builds both the class names and the field names.
 */
import java.nio.file.*;
import java.util.*;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.*;

/**
 * Stands in for the data-binding compiler. Usage: java Gen.java LAYOUT_DIR OUT_SRC_DIR
 * Writes one flc.ast.databinding.XxxBinding per LAYOUT_DIR/xxx.xml (a public final field per android:id,
 * camelCase, typed by the view's tag) and androidx.databinding.DataBindingUtil, which binds a layout by its id.
 */
public class Gen {
    public static void main(String[] a) throws Exception {
        // a[0] is the layout folder and a[1] the output source root.
        Path out = Path.of(a[1]);
        var dbf = DocumentBuilderFactory.newInstance();
        // Without namespace awareness, getAttributeNS could not find android:id by its namespace
        // URI.
        dbf.setNamespaceAware(true);
        StringBuilder cases = new StringBuilder();
        // Every file in the folder is parsed as a layout; the sort keeps the case order of the
        // generated switch the same on every run.
        for (Path f : Files.list(Path.of(a[0])).sorted().toList()) {
            // e.g. activity_main.xml gives name activity_main and class ActivityMainBinding.
            String name = f.getFileName().toString().replace(".xml", ""), cls = pascal(name) + "Binding";
            StringBuilder fields = new StringBuilder(), init = new StringBuilder();
            // "*" lists all elements in document order, root included, so a root with an id gets a
            // field too.
            NodeList all = dbf.newDocumentBuilder().parse(f.toFile()).getElementsByTagName("*");
            for (int i = 0; i < all.getLength(); i++) {
                Element e = (Element) all.item(i);
                String id = e.getAttributeNS("http://schemas.android.com/apk/res/android", "id");
                // Only @+id/ declarations make fields; an @id/x reference to an id declared
                // elsewhere gets none.
                if (!id.startsWith("@+id/")) continue;
                id = id.substring(5);
                // A tag with a dot is taken as a full class name; View maps to android.view.View
                // and any other bare tag to android.widget, e.g. TextView to
                // android.widget.TextView.
                String tag = e.getTagName(), type = tag.contains(".") ? tag : (tag.equals("View") ? "android.view." : "android.widget.") + tag;
                // e.g. id iv_back gives IvBack and then field ivBack. One id declared twice in a
                // layout gives two fields of one name, which won't compile.
                String field = Character.toLowerCase(pascal(id).charAt(0)) + pascal(id).substring(1);
                fields.append("    public final ").append(type).append(' ').append(field).append(";\n");
                init.append("        ").append(field).append(" = root.findViewById(fds.onm.llk.R.id.").append(id).append(");\n");
            }
            // The constructor hands root to ViewDataBinding and fills every field with
            // findViewById, so a field is null if the view is not found under that root.
            write(out.resolve("flc/ast/databinding/" + cls + ".java"), "package flc.ast.databinding;\n\npublic class " + cls
                + " extends androidx.databinding.ViewDataBinding {\n" + fields + "\n    public " + cls
                + "(android.view.View root) {\n        super(root);\n" + init + "    }\n}\n");
            // Java case labels must be constants, so the R.layout fields this refers to must be
            // static final.
            cases.append("            case fds.onm.llk.R.layout.").append(name).append(": return (T) new flc.ast.databinding.")
                .append(cls).append("(root);\n");
        }
        // setContentView inflates with no parent and then sets the root as the activity content.
        // inflate always inflates unattached and adds the root to parent itself only when attach
        // is set. An unknown layout id throws IllegalArgumentException. The cast to T is
        // unchecked, so asking for the wrong binding type fails with ClassCastException where the
        // caller assigns the result.
        write(out.resolve("androidx/databinding/DataBindingUtil.java"), "package androidx.databinding;\n\n"
            + "import android.view.*;\n\n@SuppressWarnings(\"unchecked\")\npublic class DataBindingUtil {\n"
            + "    public static <T extends ViewDataBinding> T setContentView(android.app.Activity activity, int layoutId) {\n"
            + "        T binding = inflate(activity.getLayoutInflater(), layoutId, null, false);\n"
            + "        activity.setContentView(binding.getRoot());\n        return binding;\n    }\n\n"
            + "    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attach) {\n"
            + "        View root = inflater.inflate(layoutId, parent, false);\n        if (attach) parent.addView(root);\n"
            + "        switch (layoutId) {\n" + cases + "            default: throw new IllegalArgumentException(\"no layout \" + layoutId);\n"
            + "        }\n    }\n}\n");
    }

    /**
     * Creates any missing folders and overwrites a file that already exists.
     */
    static void write(Path p, String s) throws Exception {
        Files.createDirectories(p.getParent());
        Files.writeString(p, s);
    }

    /**
     * Splits on underscores, drops empty parts and upper-cases only the first letter of each part,
     * e.g. iv_back gives IvBack, a__b gives AB and item_URL gives ItemURL.
     */
    static String pascal(String s) {
        StringBuilder b = new StringBuilder();
        for (String part : s.split("_")) if (!part.isEmpty()) b.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        return b.toString();
    }
}
