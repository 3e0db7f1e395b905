/*
 * Adds nothing to BasicFragment; all its members are inherited.
 */
package com.uu.foundation.common.base.fragment;

public class BasicBarFragment extends BasicFragment {
}
