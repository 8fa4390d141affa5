/*
 * Sells a card through one of three payment flows. onCreate fires three independent server
 * requests. The card list and the payment-mode list each preselect their first entry, and the
 * params request, which is skipped when JallezoBaseApplication already holds it, fills the product
 * image and the grid of item images. The pay button needs both a card and a mode, and jallezoPay
 * then picks the WeChat, Alipay or browser flow by the mode's code. Each flow stores the server's
 * order id in everythinggoesidstring, which drives status queries from onResume and from the
 * Alipay handler; a paid status clears it and moves to JallezoMainActivity.
 */
package com.jallezo.etgs.everythinggoesactivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.jallezo.etgs.everythinggoesrequest.JallezoAliPayModel;
import com.jallezo.etgs.everythinggoesrequest.JallezoBaseModel;
import com.jallezo.etgs.everythinggoesrequest.JallezoCardModel;
import com.jallezo.etgs.everythinggoesrequest.JallezoParamsModel;
import com.jallezo.etgs.everythinggoesrequest.JallezoPayModel;
import com.jallezo.etgs.everythinggoesrequest.JallezoPayResult;
import com.jallezo.etgs.everythinggoesrequest.JallezoQueryModel;
import com.jallezo.etgs.everythinggoesrequest.JallezoRequest;
import com.jallezo.etgs.everythinggoesrequest.JallezoRequestBack;
import com.jallezo.etgs.everythinggoesrequest.JallezoWxPayModel;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import binding.HuiBinding;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;

public class JallezoBuyActivity extends AppCompatActivity {
    HuiBinding jallezoHuiActivityBinding;

    /**
     * The adapters exist from construction, so a response arriving at any time can call
     * setNewInstance on them.
     */
    JallezoBuyCardAp jallezoCardAdapter = new JallezoBuyCardAp();
    JallezoBuyModeAp jallezoModeAdapter = new JallezoBuyModeAp();
    JallezoBuyContentAp jallezoTitleAdapter = new JallezoBuyContentAp();
    ProgressBar everythinggoesbar;

    /**
     * Holds the card the user picked, or the first card once the list loads. It stays null until
     * then, which the pay button checks.
     */
    private JallezoCardModel jallezoCardModel;

    /**
     * Holds the payment mode picked, or the first mode once loaded. Its code chooses the flow in
     * jallezoPay.
     */
    private JallezoPayModel jallezoPayModel;

    /**
     * Message code the Alipay worker thread uses to hand its result to jallezoHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Order id from the last payment request; empty means nothing is pending. onResume and
     * everythinggoesquery read it, and everythinggoesu resets it.
     */
    private String everythinggoesidstring = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        jallezoHuiActivityBinding = HuiBinding.inflate(getLayoutInflater());
        setContentView(jallezoHuiActivityBinding.getRoot());
        everythinggoesbar=jallezoHuiActivityBinding.progressBar;

        jallezoHuiActivityBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        GridLayoutManager cardGridLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        jallezoHuiActivityBinding.cardList.setLayoutManager(cardGridLayoutManager);
        jallezoHuiActivityBinding.cardList.setAdapter(jallezoCardAdapter);
        jallezoCardAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A tap replaces whichever card was preselected, shows its everythinggoesp text,
                // and reveals the clear button.
                jallezoCardModel = jallezoCardAdapter.getItem(position);
                jallezoHuiActivityBinding.cardText.setText(jallezoCardModel.getEverythinggoesp());
                jallezoHuiActivityBinding.clearButton.setVisibility(View.VISIBLE);
            }
        });

        GridLayoutManager modeGridLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        jallezoHuiActivityBinding.modeList.setLayoutManager(modeGridLayoutManager);
        jallezoHuiActivityBinding.modeList.setAdapter(jallezoModeAdapter);
        jallezoModeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The whole list is redrawn so both the old and the new selected rows rebind with
                // the new index.
                jallezoModeAdapter.setSelectIndex(position);
                jallezoModeAdapter.notifyDataSetChanged();

                jallezoPayModel = jallezoModeAdapter.getItem(position);
                jallezoHuiActivityBinding.payButton.setText(jallezoPayModel.getEverythinggoest() + "支付");
            }
        });
        // Four columns, so the item images sit four to a row.
        GridLayoutManager titleGridLayoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        jallezoHuiActivityBinding.contentList.setLayoutManager(titleGridLayoutManager);
        jallezoHuiActivityBinding.contentList.setAdapter(jallezoTitleAdapter);

        jallezoHuiActivityBinding.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only hides the button; jallezoCardModel keeps the chosen card.
                jallezoHuiActivityBinding.clearButton.setVisibility(View.INVISIBLE);
            }
        });

        jallezoHuiActivityBinding.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both selections are needed because every payment request sends their
                // everythinggoesd ids. They are null only until the list requests return, or if a
                // list comes back empty.
                if (jallezoCardModel != null && jallezoPayModel != null) {
                    jallezoPay();
                } else {
                    Toast.makeText(JallezoBuyActivity.this, "请求异常", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The three loads are independent and may finish in any order. Each callback updates the
        // views on the main thread.
        loadJallezoCard();
        loadJallezoMode();
        loadJallezoParams();
    }

    private void loadJallezoParams() {
        // The params are cached in a static field, so only the first visit in the process fetches
        // them; later visits render straight away.
        if (JallezoBaseApplication.everythinggoesp!=null){
            everythinggoesproess();
            return;
        }

        Map<String, String> p = new HashMap<>();
        p.put("", "");
        JallezoRequest request = new JallezoRequest();
        request.post(this, "jallezo/everythinggoesp",
                p, new JallezoRequestBack() {
                    @Override
                    public void onSuccess(String msg) {
                        Gson jallezoGson = new Gson();
                        Type products = new TypeToken<JallezoBaseModel<JallezoParamsModel>>() {
                        }.getType();
                        JallezoBaseModel jallezoParamsModelBaseModel = jallezoGson.fromJson(msg, products);

                        // Parsing runs in the request callback, while the cache write and the
                        // rendering are posted to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                JallezoBaseApplication.everythinggoesp = (JallezoParamsModel) jallezoParamsModelBaseModel.getData();
                                everythinggoesproess();
                            }
                        });
                    }
                });
    }

    /**
     * Needs JallezoBaseApplication.everythinggoesp to be set, which both callers ensure before
     * calling.
     */
    private void everythinggoesproess(){
        Glide.with(this)
                .load(JallezoBaseApplication.everythinggoesp.getEverythinggoesi())
                .into(jallezoHuiActivityBinding.productImage);

        // the first segment is the image path prefix, the rest are the item names
        String everythinggoesto = JallezoBaseApplication.everythinggoesp.getEverythinggoesc();
        List<String> jallezoData = Arrays.asList(everythinggoesto.split("_"));
        // Must be set before the adapter binds, because JallezoBuyContentAp builds every
        // image URL from it.
        JallezoBaseApplication.everythinggoespath = jallezoData.get(0);
        // For a value "p/_a_b", the path becomes "p/" and the list becomes ["a","b"], so the grid
        // loads "p/a.png" and "p/b.png". A value with no underscore gives an empty grid.
        List<String> jallezoExceptFirst = jallezoData.subList(1, jallezoData.size());

        jallezoTitleAdapter.setNewInstance(jallezoExceptFirst);
        jallezoTitleAdapter.notifyDataSetChanged();
    }

    private void loadJallezoCard() {
        Map<String, String> p = new HashMap<>();
        p.put("", "");
        // Only this load shows the progress bar, and its own callback hides it again.
        everythinggoesbar.setVisibility(View.VISIBLE);
        JallezoRequest request = new JallezoRequest();
        request.post(this, "jallezo/everythinggoesc",
                p, new JallezoRequestBack() {
                    @Override
                    public void onSuccess(String msg) {
                        Gson jallezoGson = new Gson();
                        Type cards = new TypeToken<JallezoBaseModel<List<JallezoCardModel>>>() {
                        }.getType();
                        JallezoBaseModel jallezoCardBaseModel = jallezoGson.fromJson(msg, cards);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                everythinggoesbar.setVisibility(View.GONE);
                                // The cast is unchecked because the raw JallezoBaseModel reference
                                // drops the list type declared in the TypeToken.
                                List<JallezoCardModel> datas = (List<JallezoCardModel>) jallezoCardBaseModel.getData();
                                jallezoCardAdapter.setNewInstance(datas);
                                jallezoCardAdapter.notifyDataSetChanged();
                                // The first card is preselected so paying works without a tap. An
                                // empty list leaves jallezoCardModel null, and the pay button then
                                // shows the error toast.
                                if (datas.size() > 0) {
                                    jallezoCardModel = datas.get(0);
                                    jallezoHuiActivityBinding.cardText.setText(jallezoCardModel.getEverythinggoesp());
                                }
                            }
                        });
                    }
                });
    }

    private void loadJallezoMode() {
        Map<String, String> p = new HashMap<>();
        p.put("", "");
        JallezoRequest request = new JallezoRequest();
        request.post(this, "jallezo/everythinggoesm",
                p, new JallezoRequestBack() {
                    @Override
                    public void onSuccess(String msg) {
                        Gson jallezoGson = new Gson();
                        Type modes = new TypeToken<JallezoBaseModel<List<JallezoPayModel>>>() {
                        }.getType();
                        JallezoBaseModel jallezoPayModelBaseModel = jallezoGson.fromJson(msg, modes);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                List<JallezoPayModel> datas = (List<JallezoPayModel>) jallezoPayModelBaseModel.getData();
                                jallezoModeAdapter.setNewInstance(datas);
                                jallezoModeAdapter.notifyDataSetChanged();
                                // Same preselection for modes, and the pay button label follows
                                // the first mode.
                                if (datas.size() > 0) {
                                    jallezoPayModel = datas.get(0);
                                    jallezoHuiActivityBinding.payButton.setText(jallezoPayModel.getEverythinggoest() + "支付");
                                }
                            }
                        });
                    }
                });
    }

    public void jallezoPay() {
        // Code "1" runs the WeChat flow, "2" the Alipay flow, and any other code opens the
        // server's URL in a browser. String.valueOf lets the comparison work whatever type the
        // getter returns.
        if (String.valueOf(jallezoPayModel.getEverythinggoesp()).equals("1")) {
            everythinggoesw();
        } else if (String.valueOf(jallezoPayModel.getEverythinggoesp()).equals("2")) {
            everythinggoesa();
        } else {
            everythinggoesh();
        }
    }

    /**
     * Alipay branch. The server returns an order id and an order string. payV2 blocks, so it runs
     * on a new thread and posts its result to jallezoHandler.
     */
    public void everythinggoesa() {
        Map<String, String> p = new HashMap<>();
        // Both ids go to the server, which answers with the order id and the Alipay order string.
        p.put("everythinggoesc", this.jallezoCardModel.getEverythinggoesd());
        p.put("everythinggoesm", this.jallezoPayModel.getEverythinggoesd());
        everythinggoesbar.setVisibility(View.VISIBLE);
        JallezoRequest request = new JallezoRequest();
        request.post(this, "jallezo/everythinggoesa", p, new JallezoRequestBack() {
            @Override
            public void onSuccess(String msg) {
                Gson jallezoGson = new Gson();
                Type payback = new TypeToken<JallezoBaseModel<JallezoAliPayModel>>() {
                }.getType();
                JallezoBaseModel<JallezoAliPayModel> jallezoAliModel = jallezoGson.fromJson(msg, payback);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        everythinggoesbar.setVisibility(View.GONE);
                        String everythinggoesorder = jallezoAliModel.getData().getEverythinggoesd();
                        // A missing order id becomes "", so onResume's length check stays false
                        // and no query is made.
                        everythinggoesidstring = everythinggoesorder == null ? "" : everythinggoesorder;
                        Runnable everythinggoespayRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(JallezoBuyActivity.this);
                                Map<String, String> result = alipay.payV2(jallezoAliModel.getData().getEverythinggoesu(), true);

                                // The result map cannot touch views from this worker thread, so it
                                // is handed to jallezoHandler, which runs on the main looper.
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                jallezoHandler.sendMessage(msg);
                            }
                        };
                        Thread everythinggoespayThread = new Thread(everythinggoespayRunnable);
                        everythinggoespayThread.start();


                    }
                });
            }
        });
    }

    /**
     * Browser flow: the server returns an order id and a URL, which is opened with ACTION_VIEW.
     * Payment then happens outside the app, so the status check comes from onResume when the user
     * returns.
     */
    public void everythinggoesh() {
        Map<String, String> p = new HashMap<>();
        p.put("everythinggoesc", this.jallezoCardModel.getEverythinggoesd());
        p.put("everythinggoesm", this.jallezoPayModel.getEverythinggoesd());
        everythinggoesbar.setVisibility(View.VISIBLE);
        JallezoRequest request = new JallezoRequest();
        request.post(this, "jallezo/everythinggoesh", p, new JallezoRequestBack() {
            @Override
            public void onSuccess(String msg) {
                Gson jallezoGson = new Gson();
                Type payback = new TypeToken<JallezoBaseModel<JallezoAliPayModel>>() {
                }.getType();
                // This local jallezoPayModel is the server response, and inside this callback it
                // shadows the selected-mode field.
                JallezoBaseModel<JallezoAliPayModel> jallezoPayModel = jallezoGson.fromJson(msg, payback);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        everythinggoesbar.setVisibility(View.GONE);
                        JallezoAliPayModel data = jallezoPayModel.getData();
                        everythinggoesidstring = data.getEverythinggoesd();
                        String everythinggoesto = data.getEverythinggoesu();
                        Intent everythinggoesintent = new Intent(Intent.ACTION_VIEW);
                        everythinggoesintent.addCategory(Intent.CATEGORY_BROWSABLE);
                        everythinggoesintent.setData(Uri.parse(everythinggoesto));
                        startActivity(everythinggoesintent);
                    }
                });
            }
        });
    }

    /**
     * Asks the server for the state of the stored order, where a status of "1" counts as paid. Any
     * other status leaves the id in place, so the next onResume asks again.
     */
    public void everythinggoesquery() {
        Map<String, String> p = new HashMap<>();
        p.put("everythinggoesd", this.everythinggoesidstring);
        everythinggoesbar.setVisibility(View.VISIBLE);
        JallezoRequest request = new JallezoRequest();
        request.post(this, "jallezo/everythinggoesq", p, new JallezoRequestBack() {
            @Override
            public void onSuccess(String msg) {
                Gson jallezoGson = new Gson();
                Type payback = new TypeToken<JallezoBaseModel<JallezoQueryModel>>() {
                }.getType();
                JallezoBaseModel<JallezoQueryModel> jallezoQueryModel = jallezoGson.fromJson(msg, payback);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        everythinggoesbar.setVisibility(View.GONE);
                        // The non-empty check matters when both onResume and the Alipay handler
                        // query. Once the first paid answer has cleared the id, the second answer
                        // does not navigate again.
                        if (jallezoQueryModel.getData().getEverythinggoess().equals("1")
                                && everythinggoesidstring.length() > 0
                        ) {
                            everythinggoesu();
                        }
                    }
                });
            }
        });
    }

    /**
     * Clearing the id first stops any later onResume or query callback on this instance from
     * acting again. The activity then opens JallezoMainActivity and closes itself.
     */
    public void everythinggoesu() {
        everythinggoesidstring = "";
        Intent intent = new Intent(this, JallezoMainActivity.class);
        startActivity(intent);
        this.finish();
    }

    /**
     * WeChat flow: the server returns the order id together with every field the PayReq needs.
     */
    public void everythinggoesw() {
        Map<String, String> p = new HashMap<>();
        p.put("everythinggoesc", this.jallezoCardModel.getEverythinggoesd());
        p.put("everythinggoesm", this.jallezoPayModel.getEverythinggoesd());
        everythinggoesbar.setVisibility(View.VISIBLE);
        JallezoRequest request = new JallezoRequest();
        request.post(this, "jallezo/everythinggoesw", p, new JallezoRequestBack() {
            @Override
            public void onSuccess(String msg) {
                Gson jallezoGson = new Gson();
                Type payback = new TypeToken<JallezoBaseModel<JallezoWxPayModel>>() {
                }.getType();
                JallezoBaseModel<JallezoWxPayModel> jallezoWxModel = jallezoGson.fromJson(msg, payback);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        everythinggoesbar.setVisibility(View.GONE);
                        JallezoWxPayModel data = jallezoWxModel.getData();
                        JallezoBuyActivity.this.everythinggoesidstring = data.getEverythinggoesd();
                        // The app id from the response is registered on this IWXAPI before the
                        // request is sent through it.
                        IWXAPI iwxapi = WXAPIFactory.createWXAPI(JallezoBuyActivity.this, null);
                        iwxapi.registerApp(data.getEverythinggoesa());
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayReq everythinggoesrequest = new PayReq();
                                everythinggoesrequest.appId = data.getEverythinggoesa();
                                everythinggoesrequest.partnerId = data.getEverythinggoesm();
                                everythinggoesrequest.prepayId = data.getEverythinggoesy();
                                everythinggoesrequest.packageValue = data.getEverythinggoesp();
                                everythinggoesrequest.nonceStr = data.getEverythinggoesn();
                                everythinggoesrequest.timeStamp = data.getEverythinggoest();
                                everythinggoesrequest.sign = data.getEverythinggoess();
                                iwxapi.sendReq(everythinggoesrequest);
                            }
                        };
                        // sendReq hands the request to the WeChat app from a worker thread. No
                        // reply is read here, so the paid state is found only by the onResume
                        // query.
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }
                });
            }
        });
    }

    /**
     * Bound to the main looper, so the Alipay thread's message is handled on the UI thread. Only
     * SDK_PAY_FLAG is acted on.
     */
    private Handler jallezoHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    @SuppressWarnings("unchecked")
                    JallezoPayResult payResult = new JallezoPayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        everythinggoesquery();
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        Toast.makeText(JallezoBuyActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        // This also runs on first start, when the id is still empty and no query is made.
        super.onResume();
        // a pending order id means an external payment was started; check its state
        if (everythinggoesidstring.length() > 0) {
            everythinggoesquery();
        }
    }
}
