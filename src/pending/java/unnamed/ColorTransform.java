package unnamed;

public class ColorTransform {


    public final float[] scale;
}
