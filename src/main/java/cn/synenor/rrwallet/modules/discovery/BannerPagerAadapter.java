package cn.synenor.rrwallet.modules.discovery;

/**
 * Banner pager adapter of the discovery tab. DiscoveryFragment only declares a field of this type;
 * the banner itself is one image bound by FragmentDiscoveryBinding.
 */
public class BannerPagerAadapter {
}
