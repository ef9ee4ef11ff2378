package unnamed;

public final class ListFieldAccessor {
   // Returns the list stored at the field offset, first replacing it with a mutable copy if it is immutable.
   public static ProtoList getMutableList(long offset, Object obj) {
      ProtoList protoList = (ProtoList) UnsafeAccess.memoryAccessor.getObject(offset, obj);
      if (!((MutableProtoList) protoList).isMutable) {
         MutableProtoList originalList = (MutableProtoList) protoList;
         int size = originalList.size;
         // Capacity is 10 for an empty list and double the size otherwise, e.g. 4 → 8.
         protoList = originalList.copyWithCapacity(size == 0 ? 10 : size * 2);
         // Writes the copy back, so later calls find it mutable and don't copy again.
         UnsafeAccess.putObject(obj, offset, protoList);
      }

      return protoList;
   }
}
