/*
 * Integration tests that boot the example application with MockMvc and drive each feature through
 * ExampleController: access limiting, repeat-submit blocking, ID generation, field masking, AES
 * responses, token checks, CORS preflight and error conversion. Every request goes through call,
 * which stamps the per-run client address. The ok and failed helpers assert on the Res code, data
 * and msg fields. Redis must be reachable for the limit and repeat-submit tests.
 */
package com.mimevex.example;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.IdUtil;
import cn.hutool.crypto.SecureUtil;
import cn.hutool.json.JSONUtil;
import cn.hutool.jwt.JWTUtil;
import cn.hutool.jwt.signers.JWTSignerUtil;

import com.mimevex.common.mybatis.extra.CustomIdGenerator;
import com.mimevex.common.web.constant.OnesWebConsts;
import com.mimevex.common.web.util.OnesTokenUtils;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.options;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

@SpringBootTest
@AutoConfigureMockMvc
class ExampleApplicationTests {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private OnesTokenUtils tokenUtils;

    /** 每次运行换一个客户端地址，重跑时 Redis 里的计数互不影响 */
    private final String client = IdUtil.fastSimpleUUID();

    /**
     * Sets the remote address on each built request. Both the access-limit key and the
     * repeat-submit key include it, so each run gets its own Redis counters.
     */
    private ResultActions call(MockHttpServletRequestBuilder request) throws Exception {
        return mvc.perform(request.with(r -> {
            r.setRemoteAddr(client);
            return r;
        }));
    }

    /**
     * Returns the response's data field as a string; it is used to take the token from /login and
     * the ciphertext from /secret.
     */
    private String data(MockHttpServletRequestBuilder request) throws Exception {
        return JSONUtil.parseObj(call(request).andReturn().getResponse().getContentAsString()).getStr("data");
    }

    private void ok(MockHttpServletRequestBuilder request, Object data) throws Exception {
        call(request).andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data").value(data));
    }

    private void failed(MockHttpServletRequestBuilder request, String msg) throws Exception {
        call(request).andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value(msg));
    }

    @Test
    void accessLimitRefusesTheFourthCall() throws Exception {
        // The limit is 3 calls per 60 seconds: the first three return normally, and the fourth is
        // counted as 4 and refused.
        for (int i = 0; i < 3; i++) {
            ok(get("/limited"), "limited");
        }
        failed(get("/limited"), "os.access.limit");
    }

    @Test
    void repeatSubmitRefusesTheSameArguments() throws Exception {
        ok(post("/orders").param("item", "a"), "a");
        // The same arguments within the 5000 ms interval hash to the same key; different arguments
        // give a new key and pass.
        failed(post("/orders").param("item", "a"), "os.repeat.submit");
        ok(post("/orders").param("item", "b"), "b");
    }

    @Test
    void idsAreUniqueAndRising() {
        CustomIdGenerator generator = new CustomIdGenerator();
        // Passes null as the argument; the test checks only that the first ID is positive and that
        // the next one is larger.
        Long first = generator.nextId(null);
        assertThat(first).isPositive();
        assertThat(generator.nextId(null)).isGreaterThan(first);
    }

    @Test
    void marksFieldsAreMasked() throws Exception {
        call(get("/user").param("name", "张三丰").param("mobile", "13812345678")
                .param("email", "alice@example.com").param("remark", "abcdefgh"))
                .andExpect(jsonPath("$.data.name").value("张**"))
                .andExpect(jsonPath("$.data.mobile").value("138****5678"))
                .andExpect(jsonPath("$.data.email").value("a****@example.com"))
                .andExpect(jsonPath("$.data.remark").value("ab****gh"));
    }

    @Test
    void aesResponseDecryptsWithTheSecret() throws Exception {
        // The data field is Base64 ciphertext, and decrypting it with the same key bytes must give
        // back the JSON of the controller's map.
        String json = SecureUtil.aes("example-aes-key1".getBytes()).decryptStr(data(get("/secret").param("text", "hi")));
        assertThat(json).isEqualTo("{\"text\":\"hi\"}");
    }

    @Test
    void tokenVerifiesOnlyUnexpiredAndOwnSigned() {
        assertThat(tokenUtils.verify(tokenUtils.sign())).isTrue();
        // A token from another secret, a token whose exp claim is yesterday, and an unsigned token
        // made with the none signer must all fail.
        assertThat(tokenUtils.verify(new OnesTokenUtils("another-secret").sign())).isFalse();
        assertThat(tokenUtils.verify(tokenUtils.sign(Map.of("exp", DateUtil.yesterday())))).isFalse();
        assertThat(tokenUtils.verify(JWTUtil.createToken(Map.of(), JWTSignerUtil.none()))).isFalse();
    }

    @Test
    void tokenIsCheckedOnlyWhereRequired() throws Exception {
        // Without a header, /me is refused by the token interceptor; the token from /login then
        // lets it read back the name claim.
        failed(get("/me"), "ones.token.invalid");
        String token = data(post("/login").param("name", "x"));
        ok(get("/me").header(OnesWebConsts.HEADER_TOKEN, token), "x");
        ok(get("/public"), "public");
    }

    @Test
    void corsPreflightIsAllowed() throws Exception {
        // The preflight asks to send the token header and expects any origin to be allowed.
        call(options("/user").header("Origin", "http://example.com").header("Access-Control-Request-Method", "GET")
                .header("Access-Control-Request-Headers", OnesWebConsts.HEADER_TOKEN))
                .andExpect(header().string("Access-Control-Allow-Origin", "*"));
    }

    @Test
    void bizErrorsBecomeFailedRes() throws Exception {
        // The code example.not.found with argument 42 is expected to come back in msg as this
        // resolved text.
        failed(get("/fail").param("id", "42"), "记录42不存在");
    }

}
