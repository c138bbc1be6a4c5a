import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;
import java.util.jar.JarOutputStream;

/**
 * Build tool: copies a compiler-plugin jar built for kotlin-compiler-embeddable, renaming the
 * embeddable compiler's relocated "org.jetbrains.kotlin.com.intellij" back to "com.intellij" in every
 * class file's constant pool, so that the plain compiler run by kotlin-maven-plugin can load it.
 * Usage: java RelocateJar.java in.jar out.jar
 */
public class RelocateJar {
    public static void main(String[] args) throws IOException {
        try (JarInputStream in = new JarInputStream(new FileInputStream(args[0]));
             JarOutputStream out = new JarOutputStream(new FileOutputStream(args[1]), in.getManifest())) {
            for (JarEntry e; (e = in.getNextJarEntry()) != null; ) {
                byte[] bytes = in.readAllBytes();
                out.putNextEntry(new JarEntry(e.getName()));
                out.write(e.getName().endsWith(".class") ? relocate(bytes) : bytes);
                out.closeEntry();
            }
        }
    }

    static byte[] relocate(byte[] cls) throws IOException {
        DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(cls));
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(buf);
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            int size;
            switch (tag) {
                case 1:
                    byte[] utf = new byte[in.readUnsignedShort()];
                    in.readFully(utf);
                    // Only ASCII is replaced, so ISO-8859-1 keeps every other byte as it is.
                    String s = new String(utf, StandardCharsets.ISO_8859_1)
                            .replace("org/jetbrains/kotlin/com/intellij/", "com/intellij/")
                            .replace("org.jetbrains.kotlin.com.intellij.", "com.intellij.");
                    byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
                    out.writeShort(b.length);
                    out.write(b);
                    continue;
                case 5: case 6: size = 8; i++; break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: size = 4; break;
                case 15: size = 3; break;
                default: size = 2; break; // 7, 8, 16, 19, 20
            }
            byte[] raw = new byte[size];
            in.readFully(raw);
            out.write(raw);
        }
        out.write(in.readAllBytes());
        return buf.toByteArray();
    }
}
