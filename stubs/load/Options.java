// Stand-in for Glide's Options: carries no options here.
package load;

public final class Options {
}
