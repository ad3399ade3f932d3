package com.velnetro.qnee.commons.core.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Timer;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NetworkUtils {

    private static final Logger logger = LoggerFactory.getLogger(NetworkUtils.class);

    /**
     * @param ip
     * @return true 存在  false 不存在
     */
    public static boolean ping(String ip){
        if (StringUtils.isEmpty(ip)) {
            logger.info("empty ip");
            return false;
        }
        Runtime runtime = Runtime.getRuntime();

        Process process = null;

        String line = null;
        InputStream is = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        boolean res = false;
        Timer timer = new Timer(true);
        try {
            try {
                // Without a count flag, ping on some systems runs until it is stopped, so the
                // process is ended when this method returns, and after 5 seconds at the latest so
                // that a host that never answers does not leave readLine waiting.
                process = runtime.exec(new String[]{"ping", ip});
            } catch (IOException e) {
                logger.error("ping exception, ip: {}", ip);
                e.printStackTrace();
                return false;
            }

            final Process pinging = process;
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    pinging.destroy();
                }
            }, 5 * 1000);
            is = process.getInputStream();//获取调用命令窗口的输入流
            // The command's output is decoded as GBK, matching the output of a Chinese-locale
            // Windows ping.
            isr = new InputStreamReader(is, "gbk");
            br = new BufferedReader(isr);
            // At most 6 lines are read. A reply containing TTL counts as reachable, and a line
            // with TIMEOUT stops the loop early.
            for (int i = 0; (line = br.readLine()) != null && i < 6; i++) {
                line = new String(line.getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
                if (line.toUpperCase().contains("TTL")) {
                    res = true;
                    break;
                }
                if (line.toUpperCase().contains("TIMEOUT")) {//请求超时的字眼
                    break;
                }
            }
            is.close();
            isr.close();
            br.close();
            return res;
        } catch (IOException e) {
            logger.error("exception occured, e:", e);
            return false;
        } finally {
            timer.cancel();
            if (process != null) {
                process.destroy();
            }
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    // Already closed with the process.
                }
            }
        }
    }
}
