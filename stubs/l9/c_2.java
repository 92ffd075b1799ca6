// Stand-in for Firebase's inject.Provider (obfuscated name): gives an instance on get().
package l9;

public interface c_2 {
    Object get();
}
