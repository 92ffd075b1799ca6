// Stand-in for Glide's GlideUrl: the model class of remote URL loads (used only as a class literal).
package model;

public class RemoteUrl {
}
