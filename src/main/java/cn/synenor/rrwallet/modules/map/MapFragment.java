/*
 * Shows the user's position on a map, loads nearby markers from MapViewModel page by page, and
 * lets the user open one when it is close enough to the latest fix. It also binds to StepService
 * and trades Messengers with it: each reply into handleMessage schedules the next request 500 ms
 * later, for as long as the fragment stays resumed. The displayed step count can be traded for a
 * balance held in an AssetsBean that the layout binds to. Location arrives as sticky EventBus
 * events, and the first fix after a refresh request clears and reloads the markers. A business
 * location can be shown in an info window with a walking route, handed to an installed navigation
 * app, or shrunk into an icon by animation.
 */
package cn.synenor.rrwallet.modules.map;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.synenor.rrwallet.BR;
import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.activities.BindPhoneActivity;
import cn.synenor.rrwallet.base.BaseFragment;
import cn.synenor.rrwallet.databinding.FragmentMapBinding;
import cn.synenor.rrwallet.databinding.ViewInfowindowBinding;
import cn.synenor.rrwallet.db.dao.UserInfoDao;
import cn.synenor.rrwallet.dialogs.HelpDialog;
import cn.synenor.rrwallet.dialogs.RedErrorDailog;
import cn.synenor.rrwallet.eventbus.LocateListener;
import cn.synenor.rrwallet.http.RequestImpl;
import cn.synenor.rrwallet.mapapi.overlayutil.WalkingRouteOverlay;
import cn.synenor.rrwallet.modules.map.RedPacket.RedEnvelopeBean;
import cn.synenor.rrwallet.modules.map.RedPacket.RedEnvelopeDialog;
import cn.synenor.rrwallet.modules.usercenter.userprofile.UserInfoBean;
import cn.synenor.rrwallet.util.DisplayUtils;
import cn.synenor.rrwallet.util.JumpHelper;
import cn.synenor.rrwallet.util.MLog;
import cn.synenor.rrwallet.util.MapUtils;
import cn.synenor.rrwallet.util.SharePreferUtil;
import cn.synenor.rrwallet.utils.Util;
import cn.synenor.rrwallet.widget.loadingdialog.CstLoadingDialog;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.base.basepedo.service.StepService;
import com.netease.nim.uikit.common.ui.dialog.CustomAlertDialog;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

public class MapFragment extends BaseFragment<FragmentMapBinding> implements Handler.Callback, OnGetRoutePlanResultListener {
    /**
     * Amount taken off the local manual balance each time an opened envelope pays a nonzero sum.
     */
    private static final int EXPEND_MANUAL = 500;
    /**
     * Largest distance, in the units Util.getDistance returns, at which a tapped marker opens its
     * dialog instead of showing a toast.
     */
    private static final int RED_BACKET_DISTANCE = 50;
    /**
     * Delay in milliseconds between a step reply and the next poll of the service.
     */
    private static final long TIME_INTERVAL = 500L;
    /**
     * Backs newInstance; onDestroy clears it only when it still refers to the instance being
     * destroyed.
     */
    private static MapFragment mapFragment;
    /**
     * When true, the next location event removes all markers, recentres the map and reloads from
     * page 1; init and refresh set it.
     */
    private boolean isNeedRefresh;
    /**
     * Latest fix from a LocateListener event; null until the first event arrives, which
     * setShowCenter checks for.
     */
    private BDLocation mLocation;
    private MapViewModel mapViewModel;
    private BitmapDescriptor readPack;
    private boolean isGetManual;
    /**
     * Route drawn by the latest walking search; exitNav removes it from the map.
     */
    private WalkingRouteOverlay mRouteOverlay;
    /**
     * Kept so showInfoWindow can show the window again after hideNavAnim has shrunk it into
     * imgInfo.
     */
    private InfoWindow mInfoWindow;
    /**
     * Every marker added by showRedPacket, kept so a refresh can remove them all before reloading.
     */
    private List<Overlay> mRedPackOverlays;
    private ConvertDialog mConvertDialog;
    private RedEnvelopeDialog mRedEnvelopeDialog;
    /**
     * Marker whose dialog was opened last; it is removed from the map once the open request
     * succeeds.
     */
    private Marker currentMarker;
    private AssetsBean mAssetsBean;
    private LatLng mLatLng;
    private RoutePlanSearch mRoutePlanSearch;

    /**
     * Sends requests to the bound StepService; null until connected and again after stopService,
     * which handleMessage checks before polling.
     */
    private Messenger messenger;
    /**
     * Passed as replyTo so the service's answers arrive in handleMessage.
     */
    private Messenger mGetReplyMessenger;
    /**
     * Last step count from the service, capped at 50000, and sent to checkManual when the title
     * button is pressed.
     */
    private int stepValue;
    /**
     * Schedules the what 2 poll messages, which land in handleMessage because the handler uses
     * this fragment as its callback.
     */
    private Handler delayHandler;
    /**
     * Running total of steps converted during this instance's life.
     */
    private int convertedStepValue;
    /**
     * Spins the refresh icon while marker pages load; cancelling it hides the icon for five
     * seconds.
     */
    private ValueAnimator mAnimator;
    ServiceConnection conn = new ServiceConnection() {
        /**
         * 在建立起于Service的连接时会调用该方法，目前Android是通过IBind机制实现与服务的连接。
         * @param name 实际所连接到的Service组件名称
         * @param service 服务的通信信道的IBind，可以通过Service访问对应服务
         */
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {

                messenger = new Messenger(service);
                // This first request starts the poll loop: the reply arrives in handleMessage as
                // what 1, which schedules the next request.
                Message msg = Message.obtain(null, 0);
                msg.replyTo = mGetReplyMessenger;
                messenger.send(msg);

            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        /**
         * 当与Service之间的连接丢失的时候会运行该方法
         * 这种情况经常发生在Service所在的进程奔溃或者被Kill的时候调用
         * 此方法不会在客户端unbind时调
         * @param name 丢失连接的组件名称
         */
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };
    /**
     * Keeps onMapClick from starting hideNavAnim again while a collapse is running; cleared when
     * the collapse finishes.
     */
    private boolean mIsAreadyInAnim;
    /**
     * Binding of the info window currently shown; null when none is, and onMapClick then does
     * nothing.
     */
    private ViewInfowindowBinding mViewInfowindowBinding;
    private RedErrorDailog redErrorDailog;

    /**
     * Returns the statically held instance until it is destroyed, created lazily under a class lock.
     */
    public static MapFragment newInstance() {
        if (mapFragment == null) {
            synchronized (MapFragment.class) {
                if (mapFragment == null) {
                    mapFragment = new MapFragment();
                }
            }
        }
        return mapFragment;
    }

    @Override
    public int setContent() {
        return R.layout.fragment_map;
    }

    @Override
    public void init() {
        mConvertDialog = new ConvertDialog(getActivity());
        mConvertDialog.setListener(new ConvertDialog.IOnConvertListener() {
            @Override
            public void doConvert(int convert) {
                convertManual(convert);
            }
        });
        mRedEnvelopeDialog = new RedEnvelopeDialog(getContext());
        mRedEnvelopeDialog.setListener(new RedEnvelopeDialog.IOpenRedEnvelopeListener() {
            @Override
            public void doOpen(final String id, final String icon) {
                getRedEnvelope(id, icon);
            }
        });
        delayHandler = new Handler(this);
        mGetReplyMessenger = new Messenger(new Handler(this));

        // One icon shared by every marker showRedPacket adds.
        readPack = BitmapDescriptorFactory.fromResource(R.mipmap.map_radpack);

        mRedPackOverlays = new ArrayList<>();
        mapViewModel = new MapViewModel();
        mAssetsBean = new AssetsBean();
        bindingView.setVariable(BR.assets, mAssetsBean);
        bindingView.setEvent(this);
        bindingView.viewMap.getMap().setMyLocationEnabled(true);
        bindingView.viewMap.getMap().setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Bundle bundle = marker.getExtraInfo();
                if (bundle != null) {
                    // Only markers carrying an "id" extra react; others just swallow the tap.
                    if (!TextUtils.isEmpty(bundle.getString("id"))) {

                        // The distance is measured from the latest fix. Util.getDistance takes
                        // longitude before latitude.
                        double distance = Util.getDistance(marker.getPosition().longitude, marker.getPosition().latitude, mLocation.getLongitude(), mLocation.getLatitude());
                        // For example, a distance of 30 opens the dialog and one of 80 shows the
                        // error toast.
                        if (Math.abs(distance) <= RED_BACKET_DISTANCE) {
                            currentMarker = marker;
                            // The dialog title falls back to a string resource when the marker's
                            // bundle has no "title".
                            mRedEnvelopeDialog.build(bundle.getString("icon"), bundle.getString("id"), bundle.getString("title", getString(R.string.read_text_1))).show();
                        } else {
                            Toast.makeText(getActivity(), R.string.map_red_error, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                // Returning true marks the tap as handled, so the map does no default handling for
                // it.
                return true;
            }
        });
        bindingView.viewMap.getMap().setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A map tap collapses the info window only when one is bound, the icon is still
                // hidden and no collapse is already running.
                if (mViewInfowindowBinding != null)
                    if (bindingView.imgInfo.getVisibility() == View.GONE) {
                        if (!mIsAreadyInAnim) {
                            mIsAreadyInAnim = true;
                            hideNavAnim();
                        }
                    }
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
        // Makes the first location event load markers.
        isNeedRefresh = true;
        // The subscriber is sticky, so a LocateListener posted earlier is delivered right after
        // this call.
        EventBus.getDefault().register(this);
        bindingView.imgLocate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setShowCenter();
            }
        });

        bindingView.imgHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelpDialog helpDialog = new HelpDialog(getContext());

                helpDialog.show();
            }
        });

        mIsAreadyInAnim = false;
    }

    @Override
    public void setTitleBar() {
        setTitleTxt(getString(R.string.app_name), null);
        // Sends the current step count to checkManual and shows the convert dialog with the manual
        // and count from the first entry of the result. The loading dialog is dismissed on both
        // success and failure.
        setTitleRightTxt("兑换体力", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final CstLoadingDialog loadingDialog = new CstLoadingDialog(getContext());
                loadingDialog.show();
                mapViewModel.checkManual(String.valueOf(stepValue), new RequestImpl<List<ConvertManualBean>>() {
                    @Override
                    public void loadSuccess(List<ConvertManualBean> object) {
                        loadingDialog.dismiss();
                        ConvertManualBean bean = object.get(0);
                        mConvertDialog.build(bean.getManual(), bean.getNum()).show();
                    }

                    @Override
                    public void loadFailed(Object object) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void addSubscription(Subscription subscription) {
                    }
                });

            }
        });
    }

    @Override
    protected void loadData() {
        View view = View.inflate(getContext(), R.layout.view_nav, null);
        HeadImageView imgUser = (HeadImageView) view.findViewById(R.id.img_user);
        imgUser.loadBuddyAvatar(SharePreferUtil.getNetEaseId());
        bindingView.viewMap.getMap().setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, BitmapDescriptorFactory.fromView(view)));
        isGetManual = false;
        getManual();
    }

    @Override
    protected void onInvisible() {
        removeSubscription();
    }

    @Override
    public void onResume() {
        super.onResume();
        bindingView.viewMap.onResume();
        setupService();
    }

    @Override
    public void onPause() {
        super.onPause();
        bindingView.viewMap.onPause();
        stopService();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        bindingView.viewMap.onDestroy();
        Intent intent = new Intent(getActivity(), StepService.class);
        getActivity().stopService(intent);
        if (mRoutePlanSearch != null) {
            mRoutePlanSearch.destroy();
            mRoutePlanSearch = null;
        }
        if (mapFragment == this) {
            mapFragment = null;
        }
    }

    /**
     * Delivered on the main thread, so setLocation can touch the map directly.
     */
    @Subscribe(priority = 100, sticky = true, threadMode = ThreadMode.MAIN)
    public void onRegisterLocate(LocateListener event) {
        mLocation = event.mLocation;
        setLocation();
    }

    private void setLocation() {
        // Pushes the fix into the map's location layer; on a pending refresh it then removes the
        // old markers, recentres and starts paging at page 1.
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(mLocation.getRadius())
                .direction(mLocation.getDirection()).latitude(mLocation.getLatitude())
                .longitude(mLocation.getLongitude())
                .direction(mLocation.getDirection())
                .speed(mLocation.getSpeed())
                .build();
        bindingView.viewMap.getMap().setMyLocationData(locData);
        if (isNeedRefresh) {
            isNeedRefresh = false;
            if (mRedPackOverlays != null) {
                for (Overlay marker : mRedPackOverlays) {
                    marker.remove();
                }
                mRedPackOverlays.clear();
            }
            setShowCenter();
            showRedPacket(1);
        }
    }

    /**
     * Animates to zoom level 18 around the latest fix, and does nothing before the first fix.
     */
    private void setShowCenter() {
        if (mLocation != null) {
            mLatLng = new LatLng(mLocation.getLatitude(), mLocation.getLongitude());
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(mLatLng);
            builder.zoom(18);
            bindingView.viewMap.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }

    /**
     * Loads markers one page at a time. Each non-empty page adds its markers and requests the next
     * page; the first empty page or any failure stops the spinner. For example, if pages 1 and 2
     * hold items and page 3 is empty, three requests run and the spinner is cancelled after the
     * third. rotateAnim always leaves mAnimator set, so the empty-page branch has an animator to
     * cancel.
     */
    private void showRedPacket(final int pageNum) {
        rotateAnim(bindingView.imgRefresh);
        mapViewModel.getRedPacket(mLocation, pageNum, new RequestImpl<List<RedEnvelopeBean>>() {
            // Copy of the page number that loadSuccess adds 1 to when it asks for the next page.
            int num = pageNum;

            @Override
            public void loadSuccess(List<RedEnvelopeBean> object) {
                List<OverlayOptions> overlayOptionses = new ArrayList<>();
                if (object.size() == 0) {
                    mAnimator.cancel();;
                } else {
                    for (int i = 0; i < object.size(); i++) {
                        Bundle arg = new Bundle();

                        // Coordinates come as "longitude,latitude": "116.4,39.9" gives latitude
                        // 39.9 and longitude 116.4.
                        String[] coords = object.get(i).getCoords().split(",");
                        LatLng latLng = new LatLng(Double.parseDouble(coords[1]), Double.parseDouble(coords[0]));
                        // The marker click listener reads these extras back.
                        arg.putString("id", object.get(i).getId());
                        arg.putString("icon", object.get(i).getPhoto());
                        arg.putString("title", object.get(i).getTitle());
                        arg.putInt("state", object.get(i).getSt());

                        OverlayOptions oo = new MarkerOptions().position(latLng).icon(readPack).perspective(true).extraInfo(arg);

                        overlayOptionses.add(oo);
                    }
                    // addOverlays returns the overlays it created; keeping them lets setLocation
                    // remove them all on refresh.
                    mRedPackOverlays.addAll(bindingView.viewMap.getMap().addOverlays(overlayOptionses));
                    showRedPacket(num + 1);
                }
            }

            @Override
            public void loadFailed(Object object) {
                if (mAnimator != null) {
                    mAnimator.cancel();
                }
            }

            @Override
            public void addSubscription(Subscription subscription) {
            }
        });

    }

    private void getManual() {
        // Copies the first bean's manual, money and today amount into the bound mAssetsBean. Today
        // is rounded HALF_UP to two places, so 1.235 becomes 1.24. An empty list changes nothing.
        // A failure shows a dialog that cannot be cancelled and whose button calls getManual
        // again, so the user retries until a load succeeds.
        mapViewModel.getManual(new RequestImpl<List<AssetsBean>>() {
            @Override
            public void loadSuccess(List<AssetsBean> object) {
                MLog.d("getManual()");
                if (object.size() > 0) {
                    isGetManual = true;
                    AssetsBean manualBean = object.get(0);
                    mAssetsBean.setManual(manualBean.getManual());
                    mAssetsBean.setMoney(manualBean.getMoney());
                    mAssetsBean.setToday(manualBean.getToday().setScale(2, BigDecimal.ROUND_HALF_UP));
                }

            }

            @Override
            public void loadFailed(Object object) {
                MLog.d("getManual()");
                isGetManual = false;
                AlertDialog.Builder dialog = new AlertDialog.Builder(getContext())
                        .setMessage("获取基础数据失败，请重试！")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getManual();
                            }
                        });
                dialog.setCancelable(false);
                dialog.show();
                Toast.makeText(getContext(), object.toString(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void addSubscription(Subscription subscription) {
                addBaseSubscription(subscription);
            }
        });
    }

    private void convertManual(final int convert) {
        // On success adds the converted amount to the local manual balance and to
        // convertedStepValue, then shows the server's message. With manual 100 and convert 30 the
        // bound value becomes 130.
        final CstLoadingDialog dialog = new CstLoadingDialog(getContext());
        dialog.show();
        mapViewModel.convertManual(convert, new RequestImpl<List<String>>() {

            @Override
            public void loadSuccess(List<String> object) {
                dialog.dismiss();
                String value = object.get(0);
                convertedStepValue += convert;
                int manual = mAssetsBean.getManual();
                mAssetsBean.setManual(manual + convert);
                AlertDialog.Builder dialog = new AlertDialog.Builder(getContext()).setMessage(value)
                        .setPositiveButton("确认", null);
                dialog.show();
            }

            @Override
            public void loadFailed(Object object) {
                dialog.dismiss();
                Toast.makeText(getContext(), String.valueOf(object), Toast.LENGTH_LONG).show();
            }

            @Override
            public void addSubscription(Subscription subscription) {

            }
        });
    }

    private void getRedEnvelope(final String id, final String icon) {

        UserInfoBean userInfoBean = UserInfoDao.getData(SharePreferUtil.getUserId());
        if (TextUtils.isEmpty(userInfoBean.getPhone())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            TextView tv = new TextView(getContext());
            tv.setText(getContext().getString(R.string.map_red_phone_error));
            tv.setTextSize(20);
            tv.setPadding(30, 50, 10, 10);
            tv.setTextColor(Color.parseColor("#000000"));
            builder.setCustomTitle(tv);

            builder.setPositiveButton("认证", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    getContext().startActivity(new Intent(getContext(), BindPhoneActivity.class));
                }
            });
            builder.create();
            builder.show();
        } else {
            final CstLoadingDialog dialog = new CstLoadingDialog(getContext());
            dialog.show();
            mapViewModel.doRedEnvelope(id, new RequestImpl<List<String>>() {
                @Override
                public void loadSuccess(List<String> object) {
                    dialog.dismiss();
                    // The opened marker leaves the map whether or not the envelope paid anything.
                    currentMarker.remove();
                    String num = object.get(0);
                    BigDecimal bigDecimal = new BigDecimal(num);
                    // compareTo ignores scale, so "0", "0.0" and "0.00" all count as zero here.
                    if (bigDecimal.compareTo(new BigDecimal(0)) == 0) {
                        redErrorDailog = new RedErrorDailog(getContext());
                        redErrorDailog.update(icon);

                    } else {
                        // A nonzero amount is added to today and money, both rounded to two
                        // places, and EXPEND_MANUAL is deducted. For example, today 1.20 with
                        // "0.35" gives 1.55, and manual 800 drops to 300.
                        BigDecimal today = mAssetsBean.getToday();
                        mAssetsBean.setToday(today.add(bigDecimal).setScale(2, BigDecimal.ROUND_HALF_UP));
                        mAssetsBean.setMoney(mAssetsBean.getMoney().add(bigDecimal).setScale(2, BigDecimal.ROUND_HALF_UP));

                        int manual = mAssetsBean.getManual();
                        mAssetsBean.setManual(manual - EXPEND_MANUAL);
                        JumpHelper.toRedDMA(getActivity(), id, bigDecimal);
                    }
                }

                @Override
                public void loadFailed(Object object) {
                    // The failure value is cast to String for the toast.
                    Toast.makeText(getContext(), (String) object, Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                }

                @Override
                public void addSubscription(Subscription subscription) {
                }
            });
        }
    }

    private void rotateAnim(final View v) {
        // Starts only when no animator is running. It disables the view and spins it 0 to 360
        // degrees every second without end. Cancelling hides the view, then after 5000 ms shows
        // and enables it again, so refreshing is blocked while loading and for five seconds after.
        if (mAnimator == null || !mAnimator.isRunning()) {
            v.setEnabled(false);
            mAnimator = ValueAnimator.ofFloat(0f, 360f);
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mAnimator.setRepeatMode(ValueAnimator.RESTART);
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.setDuration(1000);
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float progress = (float) animation.getAnimatedValue();
                    v.setRotation(progress);
                    v.requestLayout();
                }
            });

            mAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    v.setVisibility(View.GONE);
                    v.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            v.setVisibility(View.VISIBLE);
                            v.setEnabled(true);
                        }
                    }, 5000);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            mAnimator.start();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Two message kinds form a loop. What 1 is the service's reply carrying "step"; it is
        // capped at 50000, so 61234 shows as 50000, and a what 2 message is scheduled
        // TIME_INTERVAL later. What 2 sends a new request while a messenger is bound. Returning
        // false lets the Handler's own handleMessage run as well.
        switch (msg.what) {
            case 1: // 服务器返回的数值
                stepValue = msg.getData().getInt("step");
                // If anything in this block throws, the exception is swallowed and no further poll
                // is scheduled, so the loop stops.
                try {
                    if (stepValue > 50000) {
                        stepValue = 50000;
                    }
                    bindingView.mapStep.setText(String.format(getString(R.string.map_step), stepValue));
                    delayHandler.sendEmptyMessageDelayed(2, TIME_INTERVAL);
                } catch (Exception e) {
                }
                break;
            case 2:
                // After stopService clears messenger, a pending tick ends the loop here instead of
                // sending.
                if (messenger == null) {
                    break;
                }
                try {
                    Message msg2 = Message.obtain(null, 0);
                    msg2.replyTo = mGetReplyMessenger;
                    messenger.send(msg2);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
        }
        return false;
    }

    private void setupService() {
        // Binds with BIND_AUTO_CREATE and also starts the service, so it outlives each unbind in
        // onPause until onDestroy stops it.
        Intent intent = new Intent(getActivity(), StepService.class); // 绑定指定Service
        getActivity().bindService(intent, conn, Context.BIND_AUTO_CREATE);
        getActivity().startService(intent);
    }

    private void stopService() {
        // Drops any pending poll and clears messenger; a reply still in flight will schedule a
        // what 2 message, which then stops at the null check.
        delayHandler.removeMessages(2);
        messenger = null;
        getActivity().unbindService(conn);
    }

    public void showBusiness(String address, String latlng) {
        // latlng is "longitude,latitude", as for the markers. Any previous window and route are
        // cleared first, then an info window is shown over the point and a walking search runs
        // from the latest fix. A RoutePlanSearch left from an earlier call is destroyed before a
        // new one replaces it, and its result arrives in onGetWalkingRouteResult.
        MLog.d("showBusiness", address + "===" + latlng);
        exitNav();
        final LatLng latLng = new LatLng(Double.valueOf(latlng.split(",")[1]), Double.valueOf(latlng.split(",")[0]));

        mViewInfowindowBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.view_infowindow, null, false);
        mViewInfowindowBinding.txtName.setText(address);
        mViewInfowindowBinding.btnNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openThirdMap(latLng);
            }
        });
        mViewInfowindowBinding.btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitNav();
            }
        });
        // The negative y offset places the window above the point.
        mInfoWindow = new InfoWindow(mViewInfowindowBinding.getRoot(), latLng, -120);
        bindingView.viewMap.getMap().showInfoWindow(mInfoWindow);
        if (mRoutePlanSearch != null) {
            mRoutePlanSearch.destroy();
        }
        RoutePlanSearch mSearch = RoutePlanSearch.newInstance();
        mRoutePlanSearch = mSearch;
        mSearch.setOnGetRoutePlanResultListener(this);
        PlanNode stNode = PlanNode.withLocation(new LatLng(mLocation.getLatitude(), mLocation.getLongitude()));
        PlanNode enNode = PlanNode.withLocation(new LatLng(latLng.latitude, latLng.longitude));
        mSearch.walkingSearch((new WalkingRoutePlanOption())
                .from(stNode).to(enNode));
    }

    private void openThirdMap(LatLng latLng) {
        // Adds one dialog item for each navigation intent from MapUtils that resolves to an
        // installed activity. When none resolves, it opens walking directions in the browser,
        // built from the fix, the destination and the fix's city.
        int count = 0;
        final CustomAlertDialog alertDialog = new CustomAlertDialog(getActivity());
        alertDialog.setTitle("请选择地图");
        final MapUtils mapUtils = new MapUtils(mLocation.getLatitude(), mLocation.getLongitude(), latLng.latitude, latLng.longitude);
        if (mapUtils.openBaiduNavi().resolveActivity(getActivity().getPackageManager()) != null) {
            count += 1;
            alertDialog.addItem("百度地图", new CustomAlertDialog.onSeparateItemClickListener() {
                @Override
                public void onClick() {
                    startActivity(mapUtils.openBaiduNavi());
                    alertDialog.dismiss();
                }
            });
        }
        if (mapUtils.openGaoDeNavi().resolveActivity(getActivity().getPackageManager()) != null) {
            count += 1;
            alertDialog.addItem("高德地图", new CustomAlertDialog.onSeparateItemClickListener() {
                @Override
                public void onClick() {
                    startActivity(mapUtils.openGaoDeNavi());
                    alertDialog.dismiss();
                }
            });
        }
        if (mapUtils.openGoogleNavi().resolveActivity(getActivity().getPackageManager()) != null) {
            count += 1;
            alertDialog.addItem("谷歌地图", new CustomAlertDialog.onSeparateItemClickListener() {
                @Override
                public void onClick() {
                    startActivity(mapUtils.openGoogleNavi());
                    alertDialog.dismiss();
                }
            });
        }

        if (count == 0) {
            String uri = "http://api.map.baidu.com/direction?origin=" + mLocation.getLatitude() + "," + mLocation.getLongitude()
                    + "&destination=" + latLng.latitude + "," + latLng.longitude + "&region=" + mLocation.getCity() + "&mode=walking&output=html&src=rrwallet";
            JumpHelper.toBrowser(uri, getActivity());
        } else {
            alertDialog.show();
        }


    }

    private void exitNav() {
        // Removes the route and the window and hides the icon. Clearing the binding stops later
        // map taps from trying to collapse a window that is no longer there.
        if (mRouteOverlay != null) {
            mRouteOverlay.removeFromMap();
        }
        bindingView.viewMap.getMap().hideInfoWindow();
        mViewInfowindowBinding = null;
        bindingView.imgInfo.setVisibility(View.GONE);
    }


    private void hideNavAnim() {
        // Shrinks the info window into the imgInfo icon. The map's window is hidden, and a fresh
        // copy of its layout is added to the root FrameLayout at the same size and position. The
        // copy is then scaled to zero and moved toward the refresh icon over 500 ms.
        // mViewInfowindowBinding is left set, so a later map tap can collapse the window again.
        int width = mViewInfowindowBinding.getRoot().getWidth();
        int height = mViewInfowindowBinding.getRoot().getHeight();
        int x = (int) mViewInfowindowBinding.getRoot().getX();
        int y = (int) mViewInfowindowBinding.getRoot().getY();

        MLog.d("hideNavAnim", width + "===" + height + "===" + x + "===" + y);
        final ViewInfowindowBinding viewInfowindowBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.view_infowindow, null, false);
        viewInfowindowBinding.txtName.setText(mViewInfowindowBinding.txtName.getText());
        bindingView.viewMap.getMap().hideInfoWindow();
        getResources().getIdentifier("status_bar_height", "dimen", "android");//获取状态栏高度的资源id
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        layoutParams.topMargin = y;
        layoutParams.leftMargin = x;
        viewInfowindowBinding.getRoot().setLayoutParams(layoutParams);
        ((FrameLayout) bindingView.getRoot()).addView(viewInfowindowBinding.getRoot());

        AnimationSet animation = new AnimationSet(true);
        animation.setDuration(500);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0, 1, 0);
        // Moves the left edge to 10dp from the screen edge and the top to 40dp above the refresh
        // icon's y; with x of 300 the x shift is 10dp minus 300.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, -x + DisplayUtils.dip2px(10), 0, bindingView.imgRefresh.getY() - y - DisplayUtils.dip2px(40));
        animation.addAnimation(scaleAnimation);
        animation.addAnimation(translateAnimation);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posted so the view is removed after the animation callback has returned; the
                // icon is then shown with its own scale animation.
                bindingView.getRoot().post(new Runnable() {
                    @Override
                    public void run() {
                        ((FrameLayout) bindingView.getRoot()).removeView(viewInfowindowBinding.getRoot());
                        mIsAreadyInAnim = false;
                        bindingView.imgInfo.setVisibility(View.VISIBLE);
                        ScaleAnimation scaleAnimation = (ScaleAnimation) AnimationUtils.loadAnimation(getContext(), R.anim.scale_biger);
                        bindingView.imgInfo.startAnimation(scaleAnimation);
                    }
                });

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        viewInfowindowBinding.getRoot().startAnimation(animation);
    }

    public void refresh(View v) {
        // Only sets the flag; markers reload when the next location event reaches setLocation.
        isNeedRefresh = true;
    }

    public void showInfoWindow(View v) {
        // Shows the saved window again and hides the icon, which undoes the end state of
        // hideNavAnim.
        if (mInfoWindow != null) {
            bindingView.viewMap.getMap().showInfoWindow(mInfoWindow);
        }
        bindingView.imgInfo.setVisibility(View.GONE);
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
        // Draws only the first route line, and only when the search reports NO_ERROR; otherwise no
        // route is shown.
        if (walkingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
            List<WalkingRouteLine> lines = walkingRouteResult.getRouteLines();
            mRouteOverlay = new WalkingRouteOverlay(bindingView.viewMap.getMap());
            mRouteOverlay.setData(lines.get(0));
            mRouteOverlay.addToMap();
            mRouteOverlay.zoomToSpan();
        }
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {

    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }
}
