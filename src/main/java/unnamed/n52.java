package unnamed;

/** R8-merged static holder: JsonPrimitive factories. */
public final class n52 {
    private n52() {}

    // JSON part (kotlinx.serialization.json.JsonElementKt): JsonPrimitive factories (a Boolean, b Number, c String).
    public static kotlinx.serialization.json.JsonPrimitive a(Boolean value) { return kotlinx.serialization.json.JsonElementKt.JsonPrimitive(value); }
    public static kotlinx.serialization.json.JsonPrimitive b(Number value) { return kotlinx.serialization.json.JsonElementKt.JsonPrimitive(value); }
    public static kotlinx.serialization.json.JsonPrimitive c(String value) { return kotlinx.serialization.json.JsonElementKt.JsonPrimitive(value); }
}
