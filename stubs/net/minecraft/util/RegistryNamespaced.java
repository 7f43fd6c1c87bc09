// Host stand-in for Minecraft 1.7.10's name registry: objects by their "modid:name" ids.
package net.minecraft.util;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class RegistryNamespaced {
   private final Map<String, Object> byName = new LinkedHashMap<String, Object>();
   private final Map<Object, String> names = new LinkedHashMap<Object, String>();

   public void func_82595_a(String name, Object object) {
      this.byName.put(name, object);
      this.names.put(object, name);
   }

   public Object func_82594_a(String name) {
      // A name without a colon is used unchanged; Minecraft prefixes "minecraft:" first.
      return this.byName.get(name);
   }

   public String func_148750_c(Object object) {
      return this.names.get(object);
   }

   public Set<String> func_148742_b() {
      return this.byName.keySet();
   }
}
