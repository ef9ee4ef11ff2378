/*
 * Registers twenty ProviderEntry objects, each built from the shared ComponentFactory with this
 * map and a fixed index, and exposes them by string key through getHiltViewModelMap; the assisted
 * map is always empty. Entries are created once in the constructor, and every map call builds a
 * fresh ordered map over those same entries.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ViewModelKeyMap extends ViewModelMapBase {

   public final xy3 owner;

   /**
    * provider0 to provider19 are set only in the constructor, so every lookup through
    * getHiltViewModelMap returns the same instances.
    */
   public final ProviderEntry provider0;

   public final ProviderEntry provider1;

   public final ProviderEntry provider2;

   public final ProviderEntry provider3;

   public final ProviderEntry provider4;

   public final ProviderEntry provider5;

   public final ProviderEntry provider6;

   public final ProviderEntry provider7;

   public final ProviderEntry provider8;

   public final ProviderEntry provider9;

   public final ProviderEntry provider10;

   public final ProviderEntry provider11;

   public final ProviderEntry provider12;

   public final ProviderEntry provider13;

   public final ProviderEntry provider14;

   public final ProviderEntry provider15;

   public final ProviderEntry provider16;

   public final ProviderEntry provider17;

   public final ProviderEntry provider18;

   public final ProviderEntry provider19;

   public ViewModelKeyMap(ComponentFactory componentFactory, RegistryModule registryModule, xy3 owner) {
      this.owner = owner;
      // The index passed to each entry matches its field number and its position in
      // getHiltViewModelMap, so provider10, index 10, sits under "ov2".
      ProviderEntry entry0 = new ProviderEntry(componentFactory, this, 0);
      this.provider0 = entry0;
      ProviderEntry entry1 = new ProviderEntry(componentFactory, this, 1);
      this.provider1 = entry1;
      ProviderEntry entry2 = new ProviderEntry(componentFactory, this, 2);
      this.provider2 = entry2;
      ProviderEntry entry3 = new ProviderEntry(componentFactory, this, 3);
      this.provider3 = entry3;
      ProviderEntry entry4 = new ProviderEntry(componentFactory, this, 4);
      this.provider4 = entry4;
      ProviderEntry entry5 = new ProviderEntry(componentFactory, this, 5);
      this.provider5 = entry5;
      ProviderEntry entry6 = new ProviderEntry(componentFactory, this, 6);
      this.provider6 = entry6;
      ProviderEntry entry7 = new ProviderEntry(componentFactory, this, 7);
      this.provider7 = entry7;
      ProviderEntry entry8 = new ProviderEntry(componentFactory, this, 8);
      this.provider8 = entry8;
      ProviderEntry entry9 = new ProviderEntry(componentFactory, this, 9);
      this.provider9 = entry9;
      ProviderEntry entry10 = new ProviderEntry(componentFactory, this, 10);
      this.provider10 = entry10;
      ProviderEntry entry11 = new ProviderEntry(componentFactory, this, 11);
      this.provider11 = entry11;
      ProviderEntry entry12 = new ProviderEntry(componentFactory, this, 12);
      this.provider12 = entry12;
      ProviderEntry entry13 = new ProviderEntry(componentFactory, this, 13);
      this.provider13 = entry13;
      ProviderEntry entry14 = new ProviderEntry(componentFactory, this, 14);
      this.provider14 = entry14;
      ProviderEntry entry15 = new ProviderEntry(componentFactory, this, 15);
      this.provider15 = entry15;
      ProviderEntry entry16 = new ProviderEntry(componentFactory, this, 16);
      this.provider16 = entry16;
      ProviderEntry entry17 = new ProviderEntry(componentFactory, this, 17);
      this.provider17 = entry17;
      ProviderEntry entry18 = new ProviderEntry(componentFactory, this, 18);
      this.provider18 = entry18;
      ProviderEntry entry19 = new ProviderEntry(componentFactory, this, 19);
      this.provider19 = entry19;
   }

   @Override
   public Map getHiltViewModelAssistedMap() {
      // Always the shared immutable empty map; nothing is registered here.
      return Collections.EMPTY_MAP;
   }

   // Keys are the view model class names used for lookup.
   @Override
   public Map getHiltViewModelMap() {
      // Capacity 27 fits twenty entries under the default 0.75 load factor, since 20 / 0.75 is
      // about 26.7, so no resize occurs while filling; insertion order is kept for iteration.
      LinkedHashMap map = new LinkedHashMap(27);
      map.put("h7", this.provider0);
      map.put("s30", this.provider1);
      map.put("q80", this.provider2);
      map.put("jn0", this.provider3);
      map.put("nw0", this.provider4);
      map.put("v91", this.provider5);
      map.put("ra1", this.provider6);
      map.put("cd1", this.provider7);
      map.put("ug1", this.provider8);
      map.put("ty1", this.provider9);
      map.put("ov2", this.provider10);
      map.put("tx2", this.provider11);
      map.put("y63", this.provider12);
      map.put("ct3", this.provider13);
      map.put("k24", this.provider14);
      map.put("i74", this.provider15);
      map.put("x94", this.provider16);
      map.put("cn4", this.provider17);
      map.put("ie5", this.provider18);
      map.put("of5", this.provider19);
      // After twenty puts the map is never empty, so callers get an unmodifiable view, which is
      // then wrapped in eb2.
      Map frozen = map.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(map);
      return new eb2(frozen);
   }
}
