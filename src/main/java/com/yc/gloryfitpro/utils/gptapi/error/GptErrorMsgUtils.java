package com.yc.gloryfitpro.utils.gptapi.error;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.utils.StringUtil;

/**
 * Text shown for a failed cloud request.
 */
public class GptErrorMsgUtils {
    public static String getMessageByCode(int code) {
        return StringUtil.getInstance().getStringResources(R.string.net_error_message_code_unknown) + " (" + code + ")";
    }
}
