// Stand-in for protobuf-lite's Internal.EnumLite: an enum constant with a wire number.
package enums;

public interface NumberedEnum {
    int getNumber();
}
