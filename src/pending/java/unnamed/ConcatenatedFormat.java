/*
 * A format structure made of an ordered list of parts. The constructor keeps the list and merges
 * each part's merged format, in list order, into mergedFormat. equals, hashCode and toString all
 * depend only on the parts list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ConcatenatedFormat implements FormatStructure {
   public ConcatenatedFormat(List structures) {
      super();
      this.structures = structures;
      this.buildStructure();
      Iterable parts = this.structures;
      ArrayList formats = new ArrayList<>(CollectionsHelper.collectionSizeOrDefault(parts, 10));
      for (FormatPart part : (Iterable<FormatPart>) parts) {
         formats.add(part.getMergedFormat());
      }

      // Computed once here, so the stored merged format reflects the parts as they were at
      // construction.
      this.mergedFormat = FormatMerger.merge(formats);
   }

   @Override
   public final FormatResult buildStructure() {
      Iterable parts = this.structures;
      // Each call rebuilds every part's structure; no result is cached.
      ArrayList results = new ArrayList<>(CollectionsHelper.collectionSizeOrDefault(parts, 10));
      for (FormatPart part : (Iterable<FormatPart>) parts) {
         results.add(part.buildStructure());
      }

      // A single part returns its own result. Empty or multiple parts are joined in a new FormatResult.
      if (results.size() == 1) {
         return (FormatResult) CollectionOps.single(results);
      }
      return new FormatResult(results);
   }

   @Override
   public final boolean equals(Object other) {
      // List equality is used, so the same parts in the same order compare equal whatever
      // instances hold them.
      if (other instanceof ConcatenatedFormat) {
         List otherStructures = ((ConcatenatedFormat) other).structures;
         if (Equality.areEqual(this.structures, otherStructures)) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      return this.structures.hashCode();
   }

   @Override
   public final String toString() {
      return "ConcatenatedFormatStructure(" + CollectionOps.joinToString(this.structures, ", ", null, null, null, 62) + ")";
   }

   @Override
   public final MergedFormat getMergedFormat() {
      throw null;
   }

   public final List structures;
   public final MergedFormat mergedFormat;
}
