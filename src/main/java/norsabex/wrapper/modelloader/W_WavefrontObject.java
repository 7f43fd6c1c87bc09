/*
 * The constructor parses the whole file once into vertex, texture-coordinate and group tables, and
 * renderPart replays one group through the shared Tessellator. Faces store zero-based indices into
 * the two lists, with -1 marking a corner that has no texture coordinate. Failures surface while
 * the model is built: a missing resource or a line that won't parse throws
 * IllegalArgumentException.
 */
package norsabex.wrapper.modelloader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

/**
 * A Wavefront OBJ model read from assets/<domain>/<path> on the class path: its vertices, texture
 * coordinates and the faces of each named group.
 */
public class W_WavefrontObject {
   private final List<double[]> vertices = new ArrayList<double[]>();
   private final List<double[]> textures = new ArrayList<double[]>();
   private final Map<String, List<int[][]>> groups = new HashMap<String, List<int[][]>>();

   public W_WavefrontObject(ResourceLocation location, boolean flag) {
      // For a location with domain "norsabex" and path "models/x.obj", this gives
      // "/assets/norsabex/models/x.obj".
      String path = "/assets/" + location.func_110624_b() + "/" + location.func_110623_a();
      InputStream in = W_WavefrontObject.class.getResourceAsStream(path);
      if (in == null) {
         throw new IllegalArgumentException("No model " + path);
      }

      try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
         // Stays null until the first "g" or "o" line, so faces listed before any group are
         // ignored.
         List<int[][]> faces = null;
         for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            // The line is split on runs of whitespace. A blank line gives a single empty word and
            // matches no branch, and normals, materials and comments are ignored.
            String[] words = line.trim().split("\\s+");
            if (words[0].equals("v")) {
               this.vertices.add(new double[]{Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3])});
            } else if (words[0].equals("vt")) {
               // A "vt" line with only one value gets 0.0 as its second coordinate.
               this.textures.add(new double[]{Double.parseDouble(words[1]), words.length > 2 ? Double.parseDouble(words[2]) : 0.0});
            } else if (words[0].equals("g") || words[0].equals("o")) {
               faces = new ArrayList<int[][]>();
               // Later faces go into this new list. A group name that appears twice replaces the
               // earlier list, and a "g" with no name throws and so fails the whole load.
               this.groups.put(words[1], faces);
            } else if (words[0].equals("f") && faces != null) {
               // Each corner is vertex/texture/normal with 1-based indices; the texture may be absent.
               int[][] face = new int[words.length - 1][];
               for (int i = 1; i < words.length; ++i) {
                  String[] index = words[i].split("/");
                  // Example: "3/7/2" gives {2, 6}, and both "3//2" and "3" give {2, -1}.
                  face[i - 1] = new int[]{Integer.parseInt(index[0]) - 1, index.length > 1 && !index[1].isEmpty() ? Integer.parseInt(index[1]) - 1 : -1};
               }
               faces.add(face);
            }
         }
      } catch (IOException | RuntimeException failure) {
         // Catching RuntimeException turns a bad number or a short line into the same exception as
         // an I/O error, with the path in the message; try-with-resources closes the reader either
         // way.
         throw new IllegalArgumentException("Unreadable model " + path, failure);
      }
   }

   public boolean containsPart(String name) {
      return this.groups.containsKey(name);
   }

   /**
    * Draws each face of the group, a quad as GL_QUADS and any other polygon as GL_POLYGON.
    */
   public void renderPart(String name) {
      List<int[][]> faces = this.groups.get(name);
      if (faces == null) {
         // An unknown group draws nothing, so callers can ask for optional parts.
         return;
      }

      Tessellator tessellator = Tessellator.field_78398_a;
      for (int[][] face : faces) {
         // 7 and 9 are the GL_QUADS and GL_POLYGON constants, and each face is its own draw,
         // started here and finished by func_78381_a.
         tessellator.func_78371_b(face.length == 4 ? 7 : 9);
         for (int[] corner : face) {
            double[] vertex = this.vertices.get(corner[0]);
            // A corner without texture coordinates is drawn at UV 0,0.
            double[] texture = corner[1] < 0 ? new double[2] : this.textures.get(corner[1]);
            tessellator.func_78374_a(vertex[0], vertex[1], vertex[2], texture[0], texture[1]);
         }
         tessellator.func_78381_a();
      }
   }
}
