/*
 * Drives the server through Retrofit with no screen involved. Login makes the server log a code,
 * Verification with that code returns a token and the mobile, and the token then adds a product to
 * the basket and reads the basket back. Every successful reply here carries Status -1, which each
 * step asserts.
 */
package com.valrinix.lannelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShopServerTest {
    @Test
    public void signInAndBasket() throws Exception {
        ShopServer server = ShopServer.start();
        // The client is built here rather than through Shop.api, with its own base URL.
        RegisterAndLoginInterface api = new Retrofit.Builder().baseUrl("https://api.store.example/StoreApi/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(RegisterAndLoginInterface.class);

        PassViewModel login = new PassViewModel();
        login.setMobile("09120000001");
        // Only the status is checked here, since the code itself is read from the server's log
        // through lastCode.
        assertEquals(-1, api.Login(login).execute().body().getStatus());
        String code = server.lastCode("09120000001");
        assertNotNull(code);

        PassViewModel verify = new PassViewModel();
        // Cod is an int, so the logged code string has to parse as a number.
        verify.setCod(Integer.parseInt(code));
        PassViewModel signedIn = api.Verification(verify).execute().body();
        assertEquals(-1, signedIn.getStatus());
        String token = signedIn.getToken();
        assertFalse(token.isEmpty());
        assertEquals("09120000001", signedIn.getMobile());

        PassViewModel add = new PassViewModel();
        add.setToken(token);
        add.setId_cat("103");
        add.setTedad(2);
        // Adding Id_cat "103" with Tedad 2 means GetNumberBasket then reports "2" in its Id_cat
        // field, and ProductBasket's first item has id 103.
        assertEquals(-1, api.AddBasketProduct(add).execute().body().getStatus());

        PassViewModel count = new PassViewModel();
        count.setToken(token);
        PassViewModel number = api.GetNumberBasket(count).execute().body();
        assertEquals(-1, number.getStatus());
        assertEquals("2", number.getId_cat());
        assertEquals(103, api.ProductBasket(count).execute().body().get(0).getId());
    }
}
