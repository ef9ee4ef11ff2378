/*
 * Wraps a j14 and forwards b, d and e to it unchanged. c and a instead return the Boolean held by
 * two a01 objects that lg4.b builds from FlagInitializer kinds 0 and 1 over the same FlagSource.
 */
package unnamed;

public final class LazyFlagDelegate implements j14 {

   public final j14 delegate;

   public final a01 firstFlag;

   public final a01 secondFlag;

   public LazyFlagDelegate(j14 delegate, FlagSource source) {
      this.delegate = delegate;
      this.firstFlag = lg4.b(new FlagInitializer(source, (byte)0));
      this.secondFlag = lg4.b(new FlagInitializer(source, (byte)1));
   }

   @Override
   public boolean a() {
      return (Boolean) this.secondFlag.getValue();
   }

   @Override
   public boolean b() {
      return this.delegate.b();
   }

   @Override
   public boolean c() {
      return (Boolean) this.firstFlag.getValue();
   }

   @Override
   public Object d(yz2 priority, LoweredFunction2 block, tm0 continuation) {
      return this.delegate.d(priority, block, continuation);
   }

   @Override
   public float e(float delta) {
      return this.delegate.e(delta);
   }

}
