/*
 * Value object describing a backup file plan: a target item, a file name, keep and prune lists, an
 * optional latest name and two further lists, compared and hashed over all seven fields. The
 * constructor stores each reference as given, so a list changed elsewhere afterwards also changes
 * this plan's equals and hashCode results.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class BackupFilePlan {

   public final BackupItem target;

   public final String fileName;

   public final List keep;

   public final List prune;

   /**
    * Only latestName may be null. equals compares it through Objects.equals and hashCode maps null to 0.
    * Any other null field throws in equals or hashCode.
    */
   public final String latestName;

   public final ArrayList staleLatest;

   public final ArrayList handOff;

   public BackupFilePlan(BackupItem target, String fileName, List keep, List prune, String latestName, ArrayList staleLatest, ArrayList handOff) {
      this.target = target;
      this.fileName = fileName;
      this.keep = keep;
      this.prune = prune;
      this.latestName = latestName;
      this.staleLatest = staleLatest;
      this.handOff = handOff;
   }

   @Override
   public boolean equals(Object other) {
      // The same instance is equal at once; otherwise the other object must be a BackupFilePlan
      // whose seven fields all match, checked in declaration order and stopping at the first
      // mismatch.
      if(this != other) {
         if(other instanceof BackupFilePlan) {
            BackupFilePlan plan = (BackupFilePlan)other;
            if(this.target.equals(plan.target) && this.fileName.equals(plan.fileName) && this.keep.equals(plan.keep) && this.prune.equals(plan.prune) && Objects.equals(this.latestName, plan.latestName) && this.staleLatest.equals(plan.staleLatest) && this.handOff.equals(plan.handOff)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Folds target, fileName, keep and prune through HashMixer with factor 31; the last line
      // then adds latestName's hash, multiplies by 31, adds staleLatest's hash, multiplies by 31
      // and adds handOff's hash.
      int hash = HashMixer.hashObject(HashMixer.hashObject(HashMixer.hashString(this.target.hashCode() * 31, 31, this.fileName), 31, this.keep), 31, this.prune);
      String latest = this.latestName;
      int staleHash = this.staleLatest.hashCode();
      return this.handOff.hashCode() + (staleHash + (hash + (latest == null ? 0 : latest.hashCode())) * 31) * 31;
   }

   @Override
   public String toString() {
      return "BackupFilePlan(target=" + this.target + ", fileName=" + this.fileName + ", keep=" + this.keep + ", prune=" + this.prune + ", latestName=" + this.latestName
            + ", staleLatest=" + this.staleLatest + ", handOff=" + this.handOff + ")";
   }

}
