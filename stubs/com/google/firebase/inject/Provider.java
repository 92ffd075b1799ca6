// Stand-in for Firebase's com.google.firebase.inject.Provider: gives an instance on get().
package com.google.firebase.inject;

public interface Provider {
    Object get();
}
