// Stand-in for the io.stubbs.truth.generator API, written from its callers in this project; no
// registry here serves that API.
package io.stubbs.truth.generator;

/**
 * Marker for the middle subject of a parent / middle / child subject chain.
 */
public interface UserManagedMiddleSubject {
}
